/*
 * Starts StyleHelpActivity from the held StylishMainActivity when the bound view is clicked, using
 * an explicit Intent that names the target class.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.StyleHelpActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.StylishMainActivity;

import java.util.Objects;

public final class StylishMainHelpListener implements View.OnClickListener {
    public final StylishMainActivity activity;

    public StylishMainHelpListener(StylishMainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Throws NullPointerException before any Intent is built if the listener was created with
        // a null activity.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, StyleHelpActivity.class));
    }
}
