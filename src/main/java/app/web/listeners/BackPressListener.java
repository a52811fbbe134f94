/*
 * Click handler that forwards any click to the web activity's back-press handling, so an on-screen
 * button behaves like the system back key.
 */
package app.web.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

public final class BackPressListener implements View.OnClickListener {

  public final WAWebActivity activity;

  @Override
  public final void onClick(View view) {
    this.activity.onBackPressed();
  }

  public BackPressListener(WAWebActivity activity) {
    this.activity = activity;
  }
}
