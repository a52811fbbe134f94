/*
 * Opens a delete confirmation for MyStatusFragment's selected files; taps with an empty selection
 * are ignored.
 */
package app.status.ui;

import android.app.AlertDialog;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

public final class StatusTabDeleteListener implements View.OnClickListener {
  public final MyStatusFragment fragment;

  public StatusTabDeleteListener(MyStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    MyStatusFragment frag = this.fragment;
    if (!frag.selectedFiles.isEmpty()) {
        // yes sits on the negative button and starts DeleteConfirmListener; no sits on the
        // positive button and uses the shared DismissDialogListener. Back also closes it without
        // deleting.
        AlertDialog dialog =
            new AlertDialog
                .Builder(frag.getActivity())
                .setMessage(frag.getResources().getString(R.string.delete_alert))
                .setCancelable(true)
                .setNegativeButton(frag.getResources().getString(R.string.yes), new DeleteConfirmListener(frag))
                .setPositiveButton(frag.getResources().getString(R.string.no), DismissDialogListener.INSTANCE)
                .create();
        dialog.show();
      }
  }
}
