/*
 * Handles a popup button on RecentStatusActivity by launching the app with package
 * com.whatsapp.w4b. It shows a toast when that fails and closes popupDialog in both cases.
 */
package app.statussaver.listener;

import android.view.View;
import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.RecentStatusActivity;

import java.util.Objects;

public final class BusinessAppDownloadListener implements View.OnClickListener {

    public final RecentStatusActivity activity;

    @Override
    public final void onClick(View view) {
        RecentStatusActivity activity = this.activity;
        Objects.requireNonNull(activity);

        try {
            // getLaunchIntentForPackage returns null when the package is not installed, and the
            // failing startActivity lands in the catch.
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Please Install WhatsApp Business For Download Status.", Toast.LENGTH_SHORT).show();
        }
        activity.popupDialog.dismiss();
    }

    public BusinessAppDownloadListener(RecentStatusActivity activity) {
        this.activity = activity;
    }
}
