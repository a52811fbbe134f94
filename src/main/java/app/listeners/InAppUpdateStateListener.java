package app.listeners;

import com.google.android.play.core.install.InstallState;

/**
 * Watches install state and removes itself once the reported value is 11.
 */
public class InAppUpdateStateListener implements d.g.b.d.a.d.b_2 {
    public final InAppUpdateManager manager;

    public InAppUpdateStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object obj) {
        InstallState installState = (InstallState) obj;
        System.out.println("InAppUpdateManager.onStateUpdate " + installState.c());
        if (installState.c() == 11) {
            // Unregistering here stops further callbacks once that value is reached.
            manager.unregisterListener();
        }
        System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
