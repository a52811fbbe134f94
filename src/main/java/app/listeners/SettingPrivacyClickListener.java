/*
 * Starts PrivacyPolicyActivity from the SettingActivity on each click of the attached view. Unlike
 * the home screen's web button, no interstitial runs before this launch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.PrivacyPolicyActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.SettingActivity;

public final class SettingPrivacyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingPrivacyClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
