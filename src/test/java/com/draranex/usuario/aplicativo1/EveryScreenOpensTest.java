/*
 * Reads every activity the app's manifest declares and starts each one through Robolectric to the
 * resumed state, then takes it down. intentFor supplies the extras that CardsActivity and
 * View_Termo read, and a saved score is seeded in preferences first so the results screen has
 * data. A start failure or a state other than RESUMED is recorded instead of stopping the loop,
 * and one assertion at the end reports every recorded failure.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.draranex.usuario.aplicativo1.Flashcards.CardsActivity;
import com.draranex.usuario.aplicativo1.Termos.View_Termo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Every activity the manifest names starts and reaches the resumed state. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenOpensTest {

    /** The extras the screens that read them are always started with by the app. */
    private static Intent intentFor(Application app, Class<?> c) {
        Intent intent = new Intent(app, c);
        // CardsActivity reads a deck selection; "HA" is the value used here.
        if (c == CardsActivity.class) intent.putExtra("selection", "HA");
        if (c == View_Termo.class) intent.putExtra("termotName", "Termo").putExtra("termot", "Detalhe do termo");
        return intent;
    }

    @Test
    public void everyManifestActivityReachesResumed() throws Exception {
        // Runs before any activity is built, as in the course tests.
        AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        // FinishedPlayingActivity is reached only right after a round saved its score.
        app.getSharedPreferences("scores", 0).edit().putInt("last_score_idx", 0).putString("score0", "HA: 3/5").commit();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Guards against an empty or partial activity list making the loop pass trivially.
        assertTrue("manifest names too few activities: " + activities.length, activities.length > 250);

        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // This lookup sits outside the try, so a class that cannot be loaded aborts the whole
            // test instead of being listed.
            Class<? extends Activity> c = Class.forName(info.name).asSubclass(Activity.class);
            try {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intentFor(app, c)).setup();
                ShadowLooper.idleMainLooper();
                // An activity that is not a LifecycleOwner throws here and is recorded by the
                // catch.
                Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
                if (state != Lifecycle.State.RESUMED) failures.add(info.name + ": " + state);
                controller.pause().stop().destroy();
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                String[] lines = w.toString().split("\n");
                StringBuilder b = new StringBuilder(info.name).append(": ");
                // Keeps at most the first 12 stack trace lines per failing activity, so the report
                // stays short.
                for (int i = 0; i < Math.min(12, lines.length); i++) b.append(lines[i]).append('\n');
                failures.add(b.toString());
            }
        }
        // The message lists every failure, one entry after another.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
