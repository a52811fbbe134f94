package app.web.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

/**
 * Visibility 8 is GONE, so the web layout frees its space; 0 makes the show button VISIBLE.
 */
public final class HideWebListener implements View.OnClickListener {

  public final WAWebActivity activity;

  @Override
  public final void onClick(View view) {
    WAWebActivity webActivity = this.activity;
    webActivity.webLayout.setVisibility(8);
    webActivity.showWebButton.setVisibility(0);
  }

  public HideWebListener(WAWebActivity activity) {
    this.activity = activity;
  }
}
