/*
 * Closes the given dialog, then calls finishAffinity on the SplashActivity, which finishes it
 * along with the activities below it in the task that share its affinity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.SplashActivity;

public final class SplashExitClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public SplashExitClickListener(SplashActivity splashActivity, Dialog dialog) {
        this.activity = splashActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
