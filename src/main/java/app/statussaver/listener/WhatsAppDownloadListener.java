/*
 * Launches the app with package com.whatsapp from a popup button on RecentStatusActivity. It
 * toasts if the launch fails and dismisses popupDialog in both cases.
 */
package app.statussaver.listener;

import android.view.View;
import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.RecentStatusActivity;

import java.util.Objects;

public final class WhatsAppDownloadListener implements View.OnClickListener {

    public final RecentStatusActivity activity;

    @Override
    public final void onClick(View view) {
        RecentStatusActivity activity = this.activity;
        Objects.requireNonNull(activity);

        try {
            // A missing package yields a null launch intent, and the exception from starting it is
            // what triggers the toast.
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Please Install WhatsApp For Download Status.", Toast.LENGTH_SHORT).show();
        }
        activity.popupDialog.dismiss();
    }

    public WhatsAppDownloadListener(RecentStatusActivity activity) {
        this.activity = activity;
    }
}
