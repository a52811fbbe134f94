/*
 * Click handler that switches the web activity between desktop and mobile mode by passing the
 * inverse of its current desktopMode flag to setDesktopMode, so each click flips the mode.
 */
package app.web.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

public final class DesktopToggleListener implements View.OnClickListener {

  public final WAWebActivity activity;

  @Override
  public final void onClick(View view) {
    WAWebActivity webActivity = this.activity;
    webActivity.setDesktopMode(!webActivity.desktopMode);
  }

  public DesktopToggleListener(WAWebActivity activity) {
    this.activity = activity;
  }
}
