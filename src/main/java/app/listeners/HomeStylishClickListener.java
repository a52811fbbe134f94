/*
 * Starts StylishMainActivity from the HomeActivity it holds on each click of the attached view,
 * using a plain explicit intent with no flags or extras and no ad shown first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.HomeActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.StylishMainActivity;

public final class HomeStylishClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeStylishClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, StylishMainActivity.class));
    }
}
