/*
 * Copies each selected document through AppPreferences.saveFile after checking that it still
 * exists. It then clears the selection, refreshes the grid and reports one outcome in a toast.
 */
package app.status.ui;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.status.model.MediaFile;
import app.util.AppPreferences;

/**
 * BusinessStatusFragment's twin of SavedSaveClickListener: saves the selected items through
 * AppPreferences.saveFile. Does nothing with an empty selection.
 */
public final class RecentDownloadClickListener implements View.OnClickListener {
  public final BusinessStatusFragment fragment;

  public RecentDownloadClickListener(BusinessStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    BusinessStatusFragment frag = this.fragment;
    if (!frag.selectedItems.isEmpty()) {
      // 65535 means nothing was tried, so there is no toast. 1 marks a save, 0 a failure.
      int success = 65535;
      for (MediaFile file : frag.selectedItems) {
        DocumentFile docFile = DocumentFile.fromSingleUri(frag.requireActivity(), Uri.parse(file.path));
        // exists() is checked first, so saveFile is never called for a document that has vanished.
        if (docFile.exists() && AppPreferences.saveFile(frag.getContext(), file.path)) {
          // Only saved items are unmarked. A failed item keeps its selected flag even though
          // selectedItems is cleared below.
          file.selected = false;
          success = 1;
        } else {
          success = 0;
        }
      }
      frag.selectedItems.clear();
      frag.adapter.notifyDataSetChanged();
      // As with deletion, success holds only the last item's outcome. Saving two items where the
      // first fails and the second succeeds shows the success toast.
      if (success == 0) {
        Toast.makeText(frag.getActivity(), frag.getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
      } else if (success == 1) {
        Toast.makeText(frag.getContext(), frag.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
      }
      frag.actionLayout.setVisibility(View.GONE);
      frag.selectAllBox.setChecked(false);
    }
  }
}
