/*
 * Dismisses the dialog it was handed and ends the SplashActivity with finishAffinity, closing it
 * together with the activities beneath it that share its affinity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.SplashActivity;

public final class SplashExitDialogListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public SplashExitDialogListener(SplashActivity activity, Dialog containerDialog) {
        this.activity = activity;
        this.dialog = containerDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
