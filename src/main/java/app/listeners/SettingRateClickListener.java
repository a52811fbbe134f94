/*
 * Shows a rate dialog over the settings screen. Its yes button goes to RateClickListener and its
 * no button to DismissClickListener, and both are given the same dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.SettingActivity;

import app.ads.DismissClickListener;
import app.ads.RateClickListener;

public final class SettingRateClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingRateClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(activity, R.style.TransparentBackground);
        // No title bar, so only the custom layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        // Back presses and outside taps leave the dialog open, so closing it is left to the button
        // listeners.
        dialog.setCancelable(false);
        // Both buttons must exist in dialog_rate, because they are used with no null check.
        Button button = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button button2 = dialog.findViewById(R.id.dialog_conform_btn_no);
        button.setOnClickListener(new RateClickListener(activity, dialog));
        button2.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }
}
