/*
 * Sends a click on the bound view to the held StylishMainActivity's onBackPressed, so the control
 * behaves like the system Back key.
 */
package app.ui.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.StylishMainActivity;

public final class StylishMainBackListener implements View.OnClickListener {
    public final StylishMainActivity activity;

    public StylishMainBackListener(StylishMainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
