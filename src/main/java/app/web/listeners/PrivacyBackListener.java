/*
 * Click handler that forwards a click to the privacy screen's back-press handling, giving an
 * on-screen button the system back key's behaviour.
 */
package app.web.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WebPrivacyActivity;

public final class PrivacyBackListener implements View.OnClickListener {

  public final WebPrivacyActivity activity;

  @Override
  public final void onClick(View view) {
    this.activity.onBackPressed();
  }

  public PrivacyBackListener(WebPrivacyActivity activity) {
    this.activity = activity;
  }
}
