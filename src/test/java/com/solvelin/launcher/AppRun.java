/*
 * Each pass builds the activity that the current intent names and lets the main looper run until
 * idle. It then draws the window's decor view into a PNG and takes whatever activity that screen
 * started as the next intent. The loop stops when a screen starts nothing or after ten screens.
 * The server URL property is set once, before the first activity is built.
 */
package com.solvelin.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.CgmServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from the manifest's launcher activity and follows each screen it opens, printing
 * the screen's name and saving a picture of it under target/screens/. It starts the server
 * stand-in on a free port unless -Dcgm.server.url points at a running one. Not part of the test suite:
 * run it with `mvn test -Dtest=AppRun` (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws IOException {
        // Android log output goes to the console along with the screen lines.
        ShadowLog.stream = System.out;
        if (System.getProperty("cgm.server.url") == null) {
            // Port 0 lets the server take a free port, which is read back for the URL.
            CgmServer server = CgmServer.start(0);
            System.setProperty("cgm.server.url", "http://127.0.0.1:" + server.port() + "/");
            System.out.println("Server stand-in at " + System.getProperty("cgm.server.url"));
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.solvelin.cgm", LauncherActivity.class.getName());
        // The ten-step cap ends the run even if screens keep starting one another.
        for (int step = 1; next != null && step <= 10; step++) {
            ActivityController<Activity> controller = Robolectric.buildActivity(activityClass(next), next).setup();
            // Work posted while the screen starts runs before the picture, so the picture shows
            // the settled screen.
            ShadowLooper.idleMainLooper();
            Activity activity = controller.get();
            String name = activity.getClass().getSimpleName();
            File picture = new File(screens, step + "-" + name + ".png");
            save(activity.getWindow().getDecorView(), picture);
            System.out.println("Screen " + step + ": " + name + " -> " + picture.getPath());
            // Null when the screen started no activity, which ends the loop.
            next = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            // Loads the class that the intent's component names, so Robolectric can build it.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save(View view, File file) throws IOException {
        // A view that was never laid out has size 0, so it is drawn on a 1080 × 1920 bitmap
        // instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
