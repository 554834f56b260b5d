package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.startup.InitializationProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Plays the host's part for tests: the startup provider, and starting the activities the app asks for. */
public final class AppHost {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppHost() {}

    /** Android creates the manifest's providers at start; Robolectric does not. */
    public static void start() {
        opened.clear();
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.draranex.usuario.aplicativo1.androidx-startup");
    }

    /** The intent the app last asked to start, from any context. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The intent {@code from} (or else any context) last asked to start; fails if there is none. */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = nextStarted();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    /** The java.util.Timer threads now running (the carousels' timers). */
    public static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-")) timers.add(t);
        return timers;
    }

    /**
     * The one timer started since {@code before}, once its tick at 0 s has run: a timer thread
     * waits with a timeout only after that tick.
     */
    public static Thread newTimerAfterFirstTick(Set<Thread> before) throws InterruptedException {
        Set<Thread> started = timerThreads();
        started.removeAll(before);
        assertEquals(1, started.size());
        Thread timer = started.iterator().next();
        while (timer.getState() != Thread.State.TIMED_WAITING) {
            assertTrue("the carousel's timer stopped", timer.isAlive());
            Thread.sleep(10);
        }
        return timer;
    }

    /** Starts {@code cls} (with {@code intent}, if any) up to resumed, keeping it for {@link #closeAll}. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        return c.setup().get();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** Starts what {@code from} asked for, checking that it is {@code expected}. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /**
     * Pauses, stops and destroys what this test opened here, newest first; HostedApplication calls it
     * after each test. A screen not destroyed stays in AppCompat's static list, where a later test's
     * night-mode change would recreate it.
     */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).destroy();
        opened.clear();
    }
}
