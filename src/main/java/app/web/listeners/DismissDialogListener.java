/*
 * Click handler that closes the dialog it was built with; the logout dialog's cancel button uses
 * it.
 */
package app.web.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

  public final Dialog dialog;

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
  }

  public DismissDialogListener(Dialog dialog) {
    this.dialog = dialog;
  }
}
