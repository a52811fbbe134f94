/*
 * Deletes RecentStatusFragment's selected files when the confirm button is pressed, resolving each
 * path as a single-document URI. Deleted entries leave files, the selection is cleared, and one
 * toast reports the outcome.
 */
package app.status.ui;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import android.view.View;
import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.status.model.MediaFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SavedDeleteConfirmListener implements DialogInterface.OnClickListener {
  public final RecentStatusFragment fragment;

  public SavedDeleteConfirmListener(RecentStatusFragment recentStatusFragment) {
    this.fragment = recentStatusFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    RecentStatusFragment frag = this.fragment;
    Objects.requireNonNull(frag);
    ArrayList<MediaFile> removedFiles = new ArrayList<>();
    DocumentFile docFile = null;
    // 65535 marks that no file was tried, so an empty selection shows neither toast.
    int success = 65535;

    for (MediaFile file : frag.selectedFiles) {
      docFile = DocumentFile.fromSingleUri(frag.requireActivity(), Uri.parse(file.path));
      // Each file overwrites success, so only the last one picks the toast: A deleted and B failed
      // gives the error toast, although A is gone.
      if (docFile.exists() && docFile.delete()) {
        removedFiles.add(file);
        success = 1;
      } else {
        success = 0; // Ensure success is marked as failed
      }
    }

    // Cleared before the removal loop; files that failed to delete stay in files.
    frag.selectedFiles.clear();

    Iterator iter = removedFiles.iterator();
    while (iter.hasNext()) {
      frag.files.remove(((MediaFile) iter.next()));
    }
    frag.adapter.notifyDataSetChanged();

    if (success == 0) {
      Toast.makeText(frag.getActivity(), frag.getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
    } else if (success == 1) {
        Toast.makeText(frag.getContext(), frag.getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
    }
    frag.actionLayout.setVisibility(View.GONE);
    frag.selectAll.setChecked(false);
  }
}
