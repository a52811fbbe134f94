/*
 * Click handler on the privacy screen that starts the help activity. Unlike the web-opening
 * handler, it does not finish the privacy screen.
 */
package app.web.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WebHelpActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WebPrivacyActivity;

import java.util.Objects;

public final class OpenHelpListener implements View.OnClickListener {

  public final WebPrivacyActivity activity;

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    // Throws a NullPointerException at once if the listener was built with a null activity.
    Objects.requireNonNull(activity);
    activity.startActivity(new Intent(activity, WebHelpActivity.class));
  }

  public OpenHelpListener(WebPrivacyActivity activity) {
    this.activity = activity;
  }
}
