/*
 * Holds what the in-app update listeners share: the activity that hosts the update flow, the Play
 * AppUpdateManager and the install-state listener. The result and state listener classes read
 * these public fields directly, and both call unregisterListener to detach the state listener.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class InAppUpdateManager {
    public Activity activity;
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void unregisterListener() {
        AppUpdateManager updateManager = appUpdateManager;
        // Does nothing while either field is still null, so a call made before setup changes
        // nothing.
        if (updateManager != null) {
            InstallStateUpdatedListener listener = installStateListener;
            if (listener != null) {
                updateManager.unregisterListener(listener);
            }
        }
    }

    /**
     * The update flow ended without the update: no download follows, so the state listener goes,
     * and the user is told.
     */
    public void onUpdateCanceled() {
        unregisterListener();
        Toast.makeText(activity, "Update canceled", Toast.LENGTH_SHORT).show();
    }
}
