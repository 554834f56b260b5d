package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.startup.InitializationProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the host's part for tests: the startup provider, and starting the activities the app asks for. */
public final class AppHost {
    private AppHost() {}

    /** Android creates the manifest's providers at start; Robolectric does not. */
    public static void start() {
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.draranex.usuario.aplicativo1.androidx-startup");
    }

    /** The intent the app last asked to start, from any context. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts what {@code from} asked for, checking that it is {@code expected}. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = nextStarted();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
