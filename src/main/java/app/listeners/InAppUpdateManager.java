package app.listeners;

import android.app.Activity;

/**
 * Holds the activity, the update manager and the state listener used by both update listeners.
 */
public class InAppUpdateManager {
    public Activity activity;
    public d.g.b.d.a.a.b_2 appUpdateManager;
    public d.g.b.d.a.d.b_2 installStateListener;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing while either the manager or the listener is still null.
     */
    public void unregisterListener() {
        d.g.b.d.a.a.b_2 updateManager = appUpdateManager;
        if (updateManager != null) {
            d.g.b.d.a.d.b_2 listener = installStateListener;
            if (listener != null) {
                updateManager.d(listener);
            }
        }
    }
}
