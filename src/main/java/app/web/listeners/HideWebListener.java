package app.web.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

/**
 * GONE, so the web layout frees its space; the show button becomes VISIBLE.
 */
public final class HideWebListener implements View.OnClickListener {

  public final WAWebActivity activity;

  @Override
  public final void onClick(View view) {
    WAWebActivity webActivity = this.activity;
    webActivity.webLayout.setVisibility(View.GONE);
    webActivity.showWebButton.setVisibility(View.VISIBLE);
  }

  public HideWebListener(WAWebActivity activity) {
    this.activity = activity;
  }
}
