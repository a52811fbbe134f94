/*
 * Sends a click on a back control of MyStatusActivity to the activity's onBackPressed, so it gets
 * the same handling as the system back key.
 */
package app.statussaver.listener;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.MyStatusActivity;

public final class MyStatusBackListener implements View.OnClickListener {

    public final MyStatusActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public MyStatusBackListener(MyStatusActivity activity) {
        this.activity = activity;
    }
}
