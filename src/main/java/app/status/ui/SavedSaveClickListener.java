/*
 * Copies RecentStatusFragment's selected files through AppPreferences.saveFile when the save view
 * is tapped, then clears the selection and reports a single outcome by toast.
 */
package app.status.ui;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import android.view.View;
import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.status.model.MediaFile;
import app.util.AppPreferences;

import java.util.ArrayList;

public final class SavedSaveClickListener implements View.OnClickListener {
  public final RecentStatusFragment fragment;

  public SavedSaveClickListener(RecentStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    RecentStatusFragment frag = this.fragment;

    // With an empty selection the tap does nothing, not even hide the action bar.
    if (!frag.selectedFiles.isEmpty()) {
      DocumentFile docFile = null;
      ArrayList<MediaFile> removedFiles = new ArrayList<>();
      // The selection is non-empty, so the loop always leaves 0 or 1 from the last file; if that
      // last save fails, the error toast shows.
      int success = 65535;

      for (MediaFile file : frag.selectedFiles) {
        docFile = DocumentFile.fromSingleUri(frag.requireActivity(), Uri.parse(file.path));

        if (docFile.exists() && AppPreferences.saveFile(frag.getContext(), file.path)) {
          // Saved files stay in frag.files; this list only feeds the flag reset below.
          removedFiles.add(file);
          success = 1;
        } else {
          success = 0;
        }
      }
      frag.selectedFiles.clear();

      for (MediaFile file1 : removedFiles) {
        file1.selected = (frag.files.contains(Boolean.FALSE));
      }
      frag.adapter.notifyDataSetChanged();
      if (success == 0) {
        Toast.makeText(frag.getActivity(), frag.getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
      } else if (success == 1) {
          Toast.makeText(frag.getContext(), frag.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
      }
      frag.actionLayout.setVisibility(View.GONE);
      frag.selectAll.setChecked(false);
    }
  }
}
