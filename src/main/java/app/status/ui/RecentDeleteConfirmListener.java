/*
 * Runs when the user confirms the delete dialog. Each selected item's URI is opened as a single
 * document and deleted. The deleted items then leave the list, and the adapter and selection UI
 * are reset.
 */
package app.status.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.status.model.MediaFile;

import java.util.ArrayList;

/**
 * BusinessStatusFragment's twin of SavedDeleteConfirmListener: deletes the selected documents, then
 * drops the deleted ones from the list.
 */
public final class RecentDeleteConfirmListener implements DialogInterface.OnClickListener {
  public final BusinessStatusFragment fragment;

  public RecentDeleteConfirmListener(BusinessStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    BusinessStatusFragment frag = this.fragment;
    ArrayList<MediaFile> removedFiles = new ArrayList<>();
    // 65535 means nothing was tried, so there is no toast. 1 marks a deletion, 0 a failure.
    int success = 65535;

    for (MediaFile file : frag.selectedItems) {
      DocumentFile docFile = DocumentFile.fromSingleUri(frag.requireActivity(), Uri.parse(file.path));
      // Items whose document no longer exists count as failures and stay in mediaItems.
      if (docFile.exists() && docFile.delete()) {
        removedFiles.add(file);
        success = 1;
      } else {
        success = 0;
      }
    }

    frag.selectedItems.clear();
    // Only the items actually deleted leave the list. MediaFile does not override equals, so
    // removeAll matches the very objects taken from selectedItems.
    frag.mediaItems.removeAll(removedFiles);
    frag.adapter.notifyDataSetChanged();

    // success keeps only the last item's outcome. With three items where only the last fails, the
    // error toast shows even though two were deleted.
    if (success == 0) {
      Toast.makeText(frag.getActivity(), frag.getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
    } else if (success == 1) {
      Toast.makeText(frag.getContext(), frag.getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
    }
    frag.actionLayout.setVisibility(View.GONE);
    frag.selectAllBox.setChecked(false);
  }
}
