package app.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Watches install state and removes itself once the reported value is 11.
 */
public class InAppUpdateStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public InAppUpdateStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        System.out.println("InAppUpdateManager.onStateUpdate " + installState.installStatus());
        if (installState.installStatus() == 11) {
            // Unregistering here stops further callbacks once that value is reached.
            manager.unregisterListener();
        }
        System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
