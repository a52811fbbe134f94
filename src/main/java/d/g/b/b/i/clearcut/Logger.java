package d.g.b.b.i.clearcut;

import android.util.Log;

/** Writes this package's errors to the system log. */
public final class Logger {
    public static final String TAG = "Clearcut";

    private Logger() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
