/*
 * Logs each install-state change reported by the Play update library. When the status reaches
 * DOWNLOADED, it has the shared InAppUpdateManager detach its installStateListener, so that
 * listener gets no further updates.
 */
package app.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Watches install state and removes itself once the reported status is DOWNLOADED.
 */
public class InAppUpdateStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public InAppUpdateStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        System.out.println("InAppUpdateManager.onStateUpdate " + installState.installStatus());
        // Any other status, including one that is still downloading, is only logged and leaves the
        // listener registered.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            manager.unregisterListener();
        }
        System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
