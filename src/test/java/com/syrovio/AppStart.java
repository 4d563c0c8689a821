/*
 * A main method runs the one test below through JUnitCore, prints each failure's trace and exits
 * with 0 if all passed and 1 otherwise. The test posts R.id.m3 and drains the main looper, so the
 * resulting activity start is recorded. It then builds that started MainUi and prints its title
 * and the text of each list child.
 */
package com.syrovio;

import android.widget.TextView;

import com.artcolor.caller.screen.flash.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The app's start in Robolectric, its host here (not a test): opens the launcher and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // Turns off Robolectric's preinstrumented jars for this run.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        ArtApplication.getInstance().post(R.id.m3);
        ShadowLooper.idleMainLooper();
        // The launcher comes from the intent recorded by the shadowed application, not from an
        // intent built here.
        MainUi launcher = Robolectric.buildActivity(MainUi.class, shadowOf(ArtApplication.getInstance()).getNextStartedActivity()).setup().get();
        System.out.println("Launcher screen (" + launcher.getTitle() + "):");
        for (int i = 0; i < launcher.list.getChildCount(); i++) {
            // Each child is cast to TextView; a child of any other type would throw.
            System.out.println("  [" + ((TextView) launcher.list.getChildAt(i)).getText() + "]");
        }
    }
}
