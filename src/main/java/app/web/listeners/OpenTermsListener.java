/*
 * Click handler on the privacy screen that starts the terms activity without finishing the privacy
 * screen.
 */
package app.web.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.TermsActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WebPrivacyActivity;

import java.util.Objects;

public final class OpenTermsListener implements View.OnClickListener {

  public final WebPrivacyActivity activity;

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    // Throws a NullPointerException at once if the listener was built with a null activity, before
    // any intent is made.
    Objects.requireNonNull(activity);
    activity.startActivity(new Intent(activity, TermsActivity.class));
  }

  public OpenTermsListener(WebPrivacyActivity activity) {
    this.activity = activity;
  }
}
