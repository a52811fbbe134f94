/*
 * Starts SettingActivity from the HomeActivity it holds whenever the attached view is clicked. The
 * launch is direct, with no interstitial shown and no extras on the intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.HomeActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.SettingActivity;

public final class HomeSettingsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeSettingsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
