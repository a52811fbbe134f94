/*
 * Shows RecentStatusActivity's popupDialog on click. BusinessAppDownloadListener and
 * WhatsAppDownloadListener dismiss that same dialog after their buttons run.
 */
package app.statussaver.listener;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.RecentStatusActivity;

public final class ShowStatusMenuListener implements View.OnClickListener {

    public final RecentStatusActivity activity;

    @Override
    public final void onClick(View view) {
        activity.popupDialog.show();
    }

    public ShowStatusMenuListener(RecentStatusActivity activity) {
        this.activity = activity;
    }
}
