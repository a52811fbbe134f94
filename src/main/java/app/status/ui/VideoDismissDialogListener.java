/*
 * Shared, stateless dialog handler whose click only dismisses; StatusListDeleteAllListener uses it
 * for the no button.
 */
package app.status.ui;

import android.content.DialogInterface;

public final class VideoDismissDialogListener implements DialogInterface.OnClickListener {
  public static final VideoDismissDialogListener INSTANCE = new VideoDismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
