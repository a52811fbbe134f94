/*
 * Click handler for the logout button. It passes a LogoutCallback holding the activity and the
 * confirm dialog to AdManager's showInterstitialIfReady, so the logout runs in that callback's
 * dismissed or failed handler.
 */
package app.web.listeners;

import android.app.Dialog;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

import java.util.Objects;

import app.ads.AdManager;

public final class LogoutConfirmListener implements View.OnClickListener {

  public final WAWebActivity activity;
  public final Dialog dialog;

  @Override
  public final void onClick(View view) {
    WAWebActivity webActivity = this.activity;
    Dialog dialog = this.dialog;
    Objects.requireNonNull(webActivity);
    AdManager.getInstance().showInterstitialIfReady(new LogoutCallback(webActivity, dialog), webActivity);
  }

  public LogoutConfirmListener(WAWebActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
}
