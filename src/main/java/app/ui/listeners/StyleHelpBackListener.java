/*
 * Sends a click on the bound view to the held StyleHelpActivity's onBackPressed, so the control
 * behaves like the system Back key.
 */
package app.ui.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.StyleHelpActivity;

public final class StyleHelpBackListener implements View.OnClickListener {
    public final StyleHelpActivity activity;

    public StyleHelpBackListener(StyleHelpActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
