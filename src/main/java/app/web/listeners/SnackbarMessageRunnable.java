/*
 * Runnable, posted with runOnUiThread, that shows a message in a snackbar over the activity's root
 * content view, with a "dismiss" action that closes it early.
 */
package app.web.listeners;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

public final class SnackbarMessageRunnable implements Runnable {

  public final WAWebActivity activity;
  public final String message;

  @Override
  public final void run() {
    WAWebActivity activity = this.activity;
    String message = this.message;
    View view = activity.findViewById(android.R.id.content);
    // 900 is a custom duration in milliseconds, shorter than the standard LENGTH_SHORT.
    Snackbar snackbar = Snackbar.make(view, message, 900);
    snackbar.setAction("dismiss", new SnackbarDismissListener(snackbar));
    snackbar.setActionTextColor(Color.parseColor("#075E54"));
    snackbar.show();
  }

  public SnackbarMessageRunnable(WAWebActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }
}
