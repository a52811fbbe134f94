package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Starts an update flow when the update info's updateAvailability() equals 2.
 */
public class InAppUpdateResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final InAppUpdateManager manager;
    public final UpdateHost updateHost;

    public InAppUpdateResultListener(InAppUpdateManager manager, UpdateHost updateHost) {
        this.manager = manager;
        this.updateHost = updateHost;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        System.out.println("InAppUpdateManager.onSuccess " + updateInfo.updateAvailability());
        if (updateInfo.updateAvailability() == 2) {
            // Prefer update type 0; fall back to type 1 when only that one is allowed
            if (updateInfo.isUpdateTypeAllowed(0)) {
                // The state listener is registered only on the type 0 path, before the flow
                // starts.
                manager.appUpdateManager.registerListener(manager.installStateListener);
                try {
                    manager.appUpdateManager.startUpdateFlowForResult(updateInfo, 0, manager.activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    // It is unregistered again if the flow cannot start, so it is not left
                    // attached.
                    manager.unregisterListener();
                }
            } else if (updateInfo.isUpdateTypeAllowed(1)) {
                try {
                    manager.appUpdateManager.startUpdateFlowForResult(updateInfo, 1, manager.activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
