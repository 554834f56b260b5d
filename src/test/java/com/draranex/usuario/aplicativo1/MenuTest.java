package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import androidx.appcompat.app.AppCompatDelegate;

import com.draranex.usuario.aplicativo1.Menu.menu_App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test public void rater() {
        AppHost.start();
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<menu_App> c1 = Robolectric.buildActivity(menu_App.class).setup();
        System.out.println("EXPL prefs1 " + app.getSharedPreferences("apprater", 0).getAll() + " dlg=" + ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(11, TimeUnit.HOURS);
        ShadowDialog.reset();
        ActivityController<menu_App> c2 = Robolectric.buildActivity(menu_App.class).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("EXPL prefs2 " + app.getSharedPreferences("apprater", 0).getAll() + " dlg=" + d + " now=" + System.currentTimeMillis());
        // dark mode
        menu_App m = c2.get();
        m.findViewById(R.id.alertabotao).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("EXPL dark " + app.getSharedPreferences("MODE", 0).getAll() + " mode=" + AppCompatDelegate.getDefaultNightMode() + " finishing=" + m.isFinishing() + " destroyed=" + m.isDestroyed() + " c2.get same=" + (c2.get() == m));
    }
}
