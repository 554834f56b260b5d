package com.draranex.usuario.aplicativo1;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.draranex.usuario.aplicativo1.TesteAd.MyApplication;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The manifest's MyApplication as the host runs it in tests (robolectric.properties): on a device
 * each start is a new process, but Robolectric keeps androidx's process-wide lifecycle between
 * tests. After each test the activities it left started are paused and stopped, so the next
 * test's process starts in the background, as a new process does; then all it left are destroyed,
 * those it opened through AppHost first (AppHost.closeAll), so no screen of it (nor a carousel's
 * timer) runs on into the next test.
 */
public class HostedApplication extends MyApplication implements TestLifecycleApplication {
    private final Set<Activity> started = new LinkedHashSet<>();
    private final Set<Activity> resumed = new LinkedHashSet<>();
    private final Set<Activity> alive = new LinkedHashSet<>();

    @Override
    public void onCreate() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { alive.add(a); }
            @Override public void onActivityStarted(Activity a) { started.add(a); }
            @Override public void onActivityResumed(Activity a) { resumed.add(a); }
            @Override public void onActivityPaused(Activity a) { resumed.remove(a); }
            @Override public void onActivityStopped(Activity a) { started.remove(a); }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) { alive.remove(a); started.remove(a); resumed.remove(a); }
        });
        super.onCreate();
    }

    @Override public void beforeTest(Method method) {}

    @Override public void prepareTest(Object test) {}

    @Override
    public void afterTest(Method method) {
        AppHost.closeAll();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity a : resumed.toArray(new Activity[0])) instrumentation.callActivityOnPause(a);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Activity a : started.toArray(new Activity[0])) instrumentation.callActivityOnStop(a);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Activity a : alive.toArray(new Activity[0])) instrumentation.callActivityOnDestroy(a);
    }
}
