/*
 * Click handler for the settings screen that shares the app's store page: each tap builds a
 * plain-text send intent and starts it through a chooser. The activity held since construction
 * supplies the strings and the package name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.SettingActivity;

/**
 * Shares the app's store link as text through the system chooser.
 */
public final class SettingShareListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingShareListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link is built from the running package name, so it always points at whichever
        // application id is installed.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
