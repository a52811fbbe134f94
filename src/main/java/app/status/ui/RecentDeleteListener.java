package app.status.ui;

import android.app.AlertDialog;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

/**
 * Asks for confirmation before deleting RecentStatusFragment's selection. Does nothing when
 * nothing is selected.
 */
public final class RecentDeleteListener implements View.OnClickListener {
  public final RecentStatusFragment fragment;

  public RecentDeleteListener(RecentStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    RecentStatusFragment frag = this.fragment;
    if (!frag.selectedFiles.isEmpty()) {
      // As on the other tabs, the yes label sits on the negative button.
      new AlertDialog.Builder(frag.getActivity())
          .setMessage(frag.getResources().getString(R.string.delete_alert))
          .setCancelable(true)
          .setNegativeButton(frag.getResources().getString(R.string.yes), new SavedDeleteConfirmListener(frag))
          .setPositiveButton(frag.getResources().getString(R.string.no), CancelDialogListener.INSTANCE)
          .create()
          .show();
    }
  }
}
