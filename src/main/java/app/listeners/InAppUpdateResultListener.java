package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts an update flow when the update info's updateAvailability() equals UPDATE_AVAILABLE.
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
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Prefer a flexible update; fall back to an immediate one when only that one is allowed
            if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // The state listener is registered only on the flexible path, before the flow
                // starts.
                manager.appUpdateManager.registerListener(manager.installStateListener);
                try {
                    manager.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, manager.activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    // It is unregistered again if the flow cannot start, so it is not left
                    // attached.
                    manager.unregisterListener();
                }
            } else if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    manager.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, manager.activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
