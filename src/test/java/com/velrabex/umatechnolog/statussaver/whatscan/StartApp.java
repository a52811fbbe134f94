/*
 * Runs the app as a launcher would and prints each screen it reaches with its visible text. The
 * process lifecycle and documents provider are set up first; then SplashActivity is built from the
 * launch intent. Each loop step lets background threads run, moves the clock one second and, if
 * the current screen started another activity, builds that one and prints it. The walk ends after
 * 15 steps whether or not the app has settled.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example (README): Robolectric, the host, starts the Application from the manifest;
 * the host's providers are set up; then the launcher's activity runs until the app moves on,
 * and the screen it reaches is printed. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.startProcessLifecycle();
        // Screens that read shared storage through the documents provider need it registered
        // before the first activity starts.
        Host.registerDocumentsProvider();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        print(screen);
        // Each step sleeps 50 ms of real time so background threads can post their results, then
        // runs 1 s of main-looper clock.
        for (int second = 0; second < 15; second++) {
            Thread.sleep(50);
            Host.idleFor(1000);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only the latest started activity is followed; the earlier screen is left as it is.
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                Host.idle();
                print(screen);
            }
        }
    }

    static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getName());
        texts(screen.getWindow().getDecorView());
    }

    /**
     * An invisible view hides its whole subtree, so the walk stops there and hidden text is never
     * printed.
     */
    static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
