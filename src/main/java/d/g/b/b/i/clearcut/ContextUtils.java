package d.g.b.b.i.clearcut;

import android.content.Context;

/** Context helpers. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application context of the given context, or the context itself when it has none. */
    public static Context get(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }
}
