/*
 * Runs the app's start-up flow headless and reports where it ends. main() hands the nested Start
 * test to JUnitCore, prints failure traces, and exits with 0 on success or 1 on failure. Start
 * asks the package manager for the launch intent and builds the activity it names. It then runs
 * two simulated seconds of main-looper time and takes the next activity that screen started as the
 * new intent. When a screen starts nothing with an explicit component, the loop stops and the last
 * screen's view tree is walked depth-first to print its visible, non-empty texts.
 */
package com.dramenia.puppy.pattern.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (see README), not a test: launches the launcher activity the manifest names,
 * in Robolectric, as Android would, lets the main looper run, follows each screen the app opens,
 * and prints the screen it reached and the texts it shows.
 */
public class Launch {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            // Only intents naming a class can be built, so an implicit intent, or no started
            // activity at all, ends the walk.
            while (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("opened: " + screen.getSimpleName());
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                // Two seconds of simulated time let delayed main-thread work run before the next
                // started activity is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("screen: " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
        }

        private static void printTexts(View view) {
            // isShown() is false for a view that is hidden itself or inside a hidden ancestor, so
            // only text a user would see is printed.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
