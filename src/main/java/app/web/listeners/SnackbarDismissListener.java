/*
 * Action handler that dismisses the snackbar it was built with; SnackbarMessageRunnable attaches
 * it as the "dismiss" action.
 */
package app.web.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {

  public final Snackbar snackbar;

  @Override
  public final void onClick(View view) {
    snackbar.dismiss();
  }

  public SnackbarDismissListener(Snackbar snackbar) {
    this.snackbar = snackbar;
  }
}
