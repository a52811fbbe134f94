/*
 * Passes a click on the attached view to the PrivacyPolicyActivity's onBackPressed, so the
 * on-screen back button acts like the system back action.
 */
package app.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.PrivacyPolicyActivity;

public final class PrivacyBackListener implements View.OnClickListener {
    public final PrivacyPolicyActivity privacyActivity;

    public PrivacyBackListener(PrivacyPolicyActivity privacyActivity) {
        this.privacyActivity = privacyActivity;
    }

    @Override
    public final void onClick(View view) {
        privacyActivity.onBackPressed();
    }
}
