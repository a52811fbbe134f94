/*
 * Opens a chooser for writing a feedback email from the settings screen, with the recipient and
 * subject already filled in. If no chooser can be started, it shows a short toast instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.SettingActivity;

public final class SettingFeedbackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingFeedbackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent2.putExtra("android.intent.extra.SUBJECT", "Feedback");
        // The SENDTO selector with a bare mailto: URI limits the matching apps to email clients,
        // while the SEND intent still carries the recipient and subject extras.
        intent2.setSelector(intent);
        try {
            activity.startActivity(Intent.createChooser(intent2, activity.getString(R.string.feedback)));
        } catch (Exception e) {
            Toast.makeText(activity, R.string.any_email_app, Toast.LENGTH_SHORT).show();
        }
    }
}
