/*
 * Click handler that starts the web activity and then finishes the privacy screen, so the privacy
 * screen is not left under the web screen.
 */
package app.web.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WebPrivacyActivity;

import java.util.Objects;

public final class OpenWebAndFinishListener implements View.OnClickListener {

  public final WebPrivacyActivity activity;

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    Objects.requireNonNull(activity);
    activity.startActivity(new Intent(activity, WAWebActivity.class));
    // Called after startActivity so the new screen is already requested when this one closes.
    activity.finish();
  }

  public OpenWebAndFinishListener(WebPrivacyActivity activity) {
    this.activity = activity;
  }
}
