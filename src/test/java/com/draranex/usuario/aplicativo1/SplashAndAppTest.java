/*
 * Drives the splash activity and the app's Application under Robolectric. One test checks the
 * full-screen flags and the timed hand-off to the menu, another checks that destroying the splash
 * early starts nothing, and the third counts app-open ad loads through a shadow to see which
 * activity each foreground return asks on. Each test calls AppHost.start first and moves time only
 * by idling the main looper, so every delay in the app runs on that paused clock.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Menu.tela_Abertura;
import com.draranex.usuario.aplicativo1.TesteAd.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The splash screen and the Application class, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndAppTest {

    /** Lets the stand-in answer each app-open load as before, noting the context it was asked with. */
    @Implements(AppOpenAd.class)
    public static class OpenAdLoads {
        /**
         * Contexts in call order. The list is static, so it outlives each load call and is only
         * emptied by the test that reads it.
         */
        static final List<Context> on = new ArrayList<>();

        @Implementation
        protected static void load(Context context, String unit, AdRequest request, int orientation,
                                   AppOpenAd.AppOpenAdLoadCallback callback) {
            on.add(context);
            // Shadow.directlyOn calls the real AppOpenAd.load with the same five arguments, so the
            // app's own callback still reaches whatever the real method does with it, instead of
            // the call ending at this shadow.
            Shadow.directlyOn(AppOpenAd.class, "load", ClassParameter.from(Context.class, context),
                    ClassParameter.from(String.class, unit), ClassParameter.from(AdRequest.class, request),
                    ClassParameter.from(int.class, orientation),
                    ClassParameter.from(AppOpenAd.AppOpenAdLoadCallback.class, callback));
        }
    }

    @Test
    public void splashIsFullScreenThenOpensTheMenuAfterThreeSecondsAndFinishes() {
        AppHost.start();
        // Taken before setup, so the elapsed time includes everything the splash does while it is
        // being created.
        long created = SystemClock.uptimeMillis();
        tela_Abertura splash = Robolectric.buildActivity(tela_Abertura.class).setup().get();
        // Tested as a bit in the window flags, since other flags may be set alongside
        // FLAG_FULLSCREEN.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Both bits must be set on the R.id.tela view; the AND drops any other system UI flags, so
        // a view that also had LAYOUT_STABLE still yields exactly these two bits.
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(hidden, splash.findViewById(R.id.tela).getSystemUiVisibility() & hidden);

        // Read on the countdown's own clock.
        while (shadowOf(splash).peekNextStartedActivity() == null && SystemClock.uptimeMillis() - created < 4000) {
            // Until the menu is started, the splash must not be finishing.
            assertFalse(splash.isFinishing());
            // Advances the paused main-looper clock in 100 ms steps, so a start is seen within 100
            // ms of being posted; the 4000 ms bound ends the loop if no start ever comes.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // A start posted at 3000 ms is seen once the clock reaches 3000, so this passes; one
        // posted at 2900 ms would be seen at 2900 and fail here.
        assertTrue(SystemClock.uptimeMillis() - created >= 3000);
        // The test relies on follow to confirm that the splash's started activity is a menu_App.
        AppHost.follow(splash, menu_App.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashBeforeTheCountdownEndsOpensNoMenu() {
        AppHost.start();
        ActivityController<tela_Abertura> c = Robolectric.buildActivity(tela_Abertura.class).setup();
        // One second in, well short of the countdown.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        c.pause().stop().destroy();
        // Runs past the point where the countdown would have ended, so any callback the splash
        // left posted would fire here.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // Checked both on the splash's own shadow and through AppHost, so a menu started by either
        // route would fail the test.
        assertNull(shadowOf(c.get()).peekNextStartedActivity());
        assertNull(AppHost.nextStarted());
    }

    /**
     * Its own sandbox (the shadow above), so that this test is the first in it and androidx's
     * process lifecycle starts fresh, as in a new process.
     */
    @Test
    @Config(shadows = OpenAdLoads.class)
    public void appTriesAnOpenAdOnTheActivityInFrontWhenComingToTheForegroundAndTheStartGoesOn() {
        // Emptied so the counts below start from zero.
        OpenAdLoads.on.clear();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        AppHost.start();
        ActivityController<tela_Abertura> splashRun = Robolectric.buildActivity(tela_Abertura.class).setup();
        tela_Abertura splash = splashRun.get();
        // Exactly one load by the time setup returns, asked with the splash activity itself rather
        // than the application context.
        assertEquals(1, OpenAdLoads.on.size());
        assertSame(splash, OpenAdLoads.on.get(0));

        // No ad loads: after the countdown the splash asks for an ad, gets none, and goes on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns, so it is read only once here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(menu_App.class.getName(), next.getComponent().getClassName());
        ActivityController<menu_App> menuRun = Robolectric.buildActivity(menu_App.class, next).setup();
        splashRun.pause().stop().destroy();
        // Snapshot taken after the splash's own ad request, whatever the count is, so the
        // assertion below measures only the return to the foreground.
        int loads = OpenAdLoads.on.size();

        // To the background and back: one more try, on the activity now in front.
        menuRun.pause().stop();
        // androidx's process lifecycle sends its background event after a short delay; idling one
        // second lets that event run, so the restart counts as coming back to the foreground.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menuRun.restart();
        assertEquals(loads + 1, OpenAdLoads.on.size());
        // The new load must be asked with the menu, the activity in front at that moment.
        assertSame(menuRun.get(), OpenAdLoads.on.get(loads));
    }
}
