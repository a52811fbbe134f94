/*
 * Lets a back control on StatusVideoPlayerActivity act like the system back key by calling the
 * activity's onBackPressed on click.
 */
package app.statussaver.listener;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.StatusVideoPlayerActivity;

public final class VideoPlayerBackListener implements View.OnClickListener {

    public final StatusVideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public VideoPlayerBackListener(StatusVideoPlayerActivity activity) {
        this.activity = activity;
    }
}
