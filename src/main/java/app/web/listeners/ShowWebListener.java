package app.web.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

/**
 * Visibility 0 shows the web layout; 4 is INVISIBLE, so the button keeps its space.
 */
public final class ShowWebListener implements View.OnClickListener {

  public final WAWebActivity activity;

  @Override
  public final void onClick(View view) {
    WAWebActivity webActivity = this.activity;
    webActivity.webLayout.setVisibility(0);
    webActivity.showWebButton.setVisibility(4);
  }

  public ShowWebListener(WAWebActivity activity) {
    this.activity = activity;
  }
}
