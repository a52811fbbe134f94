package app.web.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

/**
 * Shows the web layout; the button becomes INVISIBLE, so it keeps its space.
 */
public final class ShowWebListener implements View.OnClickListener {

  public final WAWebActivity activity;

  @Override
  public final void onClick(View view) {
    WAWebActivity webActivity = this.activity;
    webActivity.webLayout.setVisibility(View.VISIBLE);
    webActivity.showWebButton.setVisibility(View.INVISIBLE);
  }

  public ShowWebListener(WAWebActivity activity) {
    this.activity = activity;
  }
}
