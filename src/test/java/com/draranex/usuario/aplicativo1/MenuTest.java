package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.*;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Menu.tela_Abertura;
import com.draranex.usuario.aplicativo1.Flashcards.MeuServico;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static void p(String s) { System.out.println("EXPL " + s + " state=" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState() + " t=" + System.currentTimeMillis()); }

    static boolean logging;
    static void log() {
        if (logging) return; logging = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (o, e) -> {
            StringBuilder sb = new StringBuilder("EXPL EVENT " + e);
            for (StackTraceElement el : new Throwable().getStackTrace()) { String c = el.toString(); if (c.contains("robolectric") || c.contains("aplicativo1") || c.contains("ProcessLifecycle")) sb.append("\n    ").append(c); }
            System.out.println(sb);
        });
    }
    @Test public void x1() { log(); p("x1"); AppHost.start(); Robolectric.buildActivity(menu_App.class).setup(); p("x1e"); }
    @Test public void x2() { p("x2"); AppHost.start(); Robolectric.buildActivity(menu_App.class).setup(); p("x2e"); }
    @Test public void x3() { p("x3"); AppHost.start(); Robolectric.buildActivity(menu_App.class).setup(); p("x3e"); }
    @Test public void x4() { p("x4"); AppHost.start(); Robolectric.buildActivity(menu_App.class).setup(); p("x4e"); }
}
