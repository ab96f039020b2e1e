/*
 * Drives the app from its manifest launcher activity through the splash hand-over and saves a
 * picture of each screen. start builds the launcher activity and uses runSplash to stop it at 50
 * percent for a first picture. It then runs the splash to 100 and builds whichever activity the
 * splash started. show lets the looper settle, prints the name and writes the decor view as a PNG.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host here, Robolectric: launches the manifest's launcher activity, runs
 * the clock until the splash hands over, prints each activity reached and writes its screen to
 * target/ as a PNG. Kept out of the test run; start it by name: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity to its resumed, visible state before any clock is advanced.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        runSplash(splash, 50);
        show(splash);
        runSplash(splash, 100);
        // Gets the intent the splash recorded when it started its successor; building that class
        // from the intent repeats the real hand-over.
        Intent next = shadowOf(splash).getNextStartedActivity();
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
    }

    /**
     * Runs the clock (800 ms, then 20 ms steps while the progress thread counts in real time)
     * until the splash shows the given percent and, at 100, until it has finished.
     */
    static void runSplash(Activity splash, int percent) throws InterruptedException {
        TextView progressNum = splash.findViewById(R.id.progress_num);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Gives up silently after 1000 steps, about 20 seconds of real sleep, so a stuck splash
        // moves on to show instead of hanging.
        for (int step = 0; step < 1000; step++) {
            // Turns a label such as 42% into 42; a label that is not a number throws
            // NumberFormatException.
            int shown = Integer.parseInt(progressNum.getText().toString().replace("%", "").trim());
            // Below 100, any shown value at or past the target ends the wait; at 100 the activity
            // must also be finishing, so that its next start has been recorded.
            if (shown >= percent && (percent < 100 || splash.isFinishing())) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String name = activity.getClass().getSimpleName();
        System.out.println("Activity reached: " + name);
        // getBitmap draws whatever view it is given; the DropView built here at 0 by 0 only serves
        // as the object that offers the method.
        Bitmap screen = new DropView(activity, 0, 0).getBitmap(activity.getWindow().getDecorView());
        // The path is relative to the working directory, so target/ must already exist there or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: target/" + name + ".png");
    }
}
