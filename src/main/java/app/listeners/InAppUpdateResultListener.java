package app.listeners;

import android.content.IntentSender;

/**
 * Starts an update flow when the update info's value a equals 2.
 */
public class InAppUpdateResultListener implements d.g.b.d.a.h.b_2 {
    public final InAppUpdateManager manager;
    public final UpdateHost updateHost;

    public InAppUpdateResultListener(InAppUpdateManager manager, UpdateHost updateHost) {
        this.manager = manager;
        this.updateHost = updateHost;
    }

    @Override
    public void a(Object obj) {
        d.g.b.d.a.a.a updateInfo = (d.g.b.d.a.a.a) obj;
        System.out.println("InAppUpdateManager.onSuccess " + updateInfo.a);
        if (updateInfo.a == 2) {
            // Prefer update type 0; fall back to type 1 when only that one is allowed
            if (updateInfo.a(d.g.b.d.a.a.c_2.c(0)) != null) {
                // The state listener is registered only on the type 0 path, before the flow
                // starts.
                manager.appUpdateManager.b(manager.installStateListener);
                try {
                    manager.appUpdateManager.c(updateInfo, 0, manager.activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    // It is unregistered again if the flow cannot start, so it is not left
                    // attached.
                    manager.unregisterListener();
                }
            } else if (updateInfo.a(d.g.b.d.a.a.c_2.c(1)) != null) {
                try {
                    manager.appUpdateManager.c(updateInfo, 1, manager.activity, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
