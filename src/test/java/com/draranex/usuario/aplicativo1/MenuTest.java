package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.draranex.usuario.aplicativo1.Menu.menu_App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test @Config(instrumentedPackages = "com.draranex.usuario.aplicativo1.Menu")
    public void rater() {
        AppHost.start();
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<menu_App> c1 = Robolectric.buildActivity(menu_App.class).setup();
        System.out.println("EXPL prefs1 " + app.getSharedPreferences("apprater", 0).getAll() + " shown=" + ShadowDialog.getShownDialogs().size());
        ShadowLooper.idleMainLooper(10, TimeUnit.HOURS);
        ActivityController<menu_App> c2 = Robolectric.buildActivity(menu_App.class).setup();
        System.out.println("EXPL prefs2 " + app.getSharedPreferences("apprater", 0).getAll() + " shown=" + ShadowDialog.getShownDialogs().size());
        ImageView iv = c2.get().findViewById(R.id.modo_escuro);
        System.out.println("EXPL icon " + shadowOf(iv.getDrawable()).getCreatedFromResId() + " lua=" + R.drawable.vetor_lua + " sol=" + R.drawable.vetor_sol);
    }
}
