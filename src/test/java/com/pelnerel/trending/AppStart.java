/*
 * Starts FeedServer over the folder named by the feeds.data.dir system property and launches
 * LandingActivity with the package's launch intent. It waits until a list shows rows, then writes
 * a PNG of the decor view to target and prints every shown text in drawing order.
 */
package com.pelnerel.trending;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host the way a launcher does (README: "Run the app"): the stand-in feed
 * servers answer from -Dfeeds.data (stubs/feeds/data by default), the screen is written to
 * target/app-start.png and its texts are printed. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHarness.startFeeds(new File(System.getProperty("feeds.data.dir", "stubs/feeds/data")));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // The feeds answer on other threads, so the screenshot waits for the first rows; settle
        // throws after 15 seconds if none appear.
        AppHarness.settle(() -> !AppHarness.rows(root).isEmpty());
        AppHarness.screenshot(root, new File("target/app-start.png"));
        for (String text : AppHarness.texts(root)) {
            System.out.println(text);
        }
    }
}
