package app.ads;

import android.app.Application;

public class AppState extends Application {
    /**
     * True at each process start; RateClickListener clears it after opening the store page.
     */
    public static boolean shouldShowRate = true;

    public static String pendingMessage;
}
