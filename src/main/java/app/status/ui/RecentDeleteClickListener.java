package app.status.ui;

import android.app.AlertDialog;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

/**
 * Asks for confirmation before deleting BusinessStatusFragment's selection. Does nothing when
 * nothing is selected.
 */
public final class RecentDeleteClickListener implements View.OnClickListener {
  public final BusinessStatusFragment fragment;

  public RecentDeleteClickListener(BusinessStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    BusinessStatusFragment frag = this.fragment;
    if (!frag.selectedItems.isEmpty()) {
      // As on the other tabs, the yes label sits on the negative button.
      new AlertDialog.Builder(frag.getActivity())
          .setMessage(frag.getResources().getString(R.string.delete_alert))
          .setCancelable(true)
          .setNegativeButton(frag.getResources().getString(R.string.yes), new RecentDeleteConfirmListener(frag))
          .setPositiveButton(frag.getResources().getString(R.string.no), CancelDialogListener.INSTANCE)
          .create()
          .show();
    }
  }
}
