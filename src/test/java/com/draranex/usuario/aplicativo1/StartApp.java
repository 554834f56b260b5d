/*
 * Resolves the launcher activity through the package manager, builds it, and idles the main looper
 * long enough for the splash countdown. It then follows each intent the front activity starts,
 * building that activity in turn, until the front activity starts nothing. It finally walks the
 * visible view tree of the last activity to print its texts and renders its window to a PNG file.
 */
package com.draranex.usuario.aplicativo1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way its host does (README: "Start"): the startup provider, the manifest's
 * launcher activity, the main looper through the splash countdown; then prints the activity in
 * front and its visible texts, and writes target/start.png. Kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Taken from the manifest rather than named in code; get(0) throws if no activity answers
        // the launcher intent.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity front = Robolectric.buildActivity(launcher, main).setup().get();
        System.out.println("started: " + front.getClass().getName());
        // Four seconds lets the splash countdown run out and post its start.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next;
        // Each pass builds the activity just started and reads what that one starts; the loop ends
        // at the first activity that starts nothing.
        while ((next = shadowOf(front).getNextStartedActivity()) != null) {
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            front = Robolectric.buildActivity(c, next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("in front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        printTexts(root);
        // Math.max keeps each side at least one pixel, because createBitmap rejects a width or
        // height of zero, as a window that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: target/start.png");
    }

    private static void printTexts(View v) {
        // A view that is not VISIBLE skips its whole subtree, so texts inside a hidden layout are
        // not printed even if they are VISIBLE themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty text views are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
