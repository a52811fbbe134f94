/*
 * Application class holding process-wide flags; RateClickListener clears appOpenAdAllowed.
 */
package app.ads;

import android.app.Application;

public class AppState extends Application {
    public static boolean appOpenAdAllowed = true;

    public static String configUrl;
}
