package com.taltator.flitrack.vts;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * "Starts the app": launches the manifest's LAUNCHER activity under Robolectric, lets the main
 * looper run for -Dapp.seconds (default 3) of simulated time, prints the view tree and writes a
 * PNG of the window to target/app-start.png.
 *   mvn -q test -Dtest=AppStart            (not matched by surefire's default *Test includes)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        String name = launch.getComponent().getClassName();
        System.out.println("[app-start] package " + app.getPackageName() + ", launcher " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);

        long t0 = System.nanoTime();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
        Activity activity = controller.get();
        long seconds = Long.getLong("app.seconds", 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        System.out.printf("[app-start] %s resumed in %d ms; ran %d s of looper time%n",
                cls.getSimpleName(), (System.nanoTime() - t0) / 1_000_000, seconds);

        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        System.out.print(tree);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) System.out.println("[app-start] activity started next: " + next);
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("[app-start] latest toast: " + ShadowToast.getTextOfLatestToast());

        File png = new File(System.getProperty("app.png", "target/app-start.png"));
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[app-start] screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + png.getAbsolutePath());
        controller.pause().stop().destroy();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try { out.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException e) { out.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) out.append(v.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        out.append(" ").append(v.getWidth()).append('x').append(v.getHeight()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
        }
    }
}
