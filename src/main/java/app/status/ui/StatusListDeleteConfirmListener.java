/*
 * Deletes VideoStatusFragment's selected files as plain file-system paths after confirmation,
 * drops the deleted ones from files, clears the selection and shows one toast.
 */
package app.status.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.status.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class StatusListDeleteConfirmListener implements DialogInterface.OnClickListener {
  public final VideoStatusFragment fragment;

  public StatusListDeleteConfirmListener(VideoStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    VideoStatusFragment frag = this.fragment;
    Objects.requireNonNull(frag);
    ArrayList<MediaFile> removedFiles = new ArrayList<>();
    // 65535 means no file was tried, so an empty selection shows no toast.
    int success = 65535;

    for (MediaFile file : frag.selectedFiles) {
      File fileObj = new File(file.path);
      // A missing file or a failed delete sets 0. The last file's result decides the toast, e.g.
      // first deleted and second missing shows the error.
      if (fileObj.exists() && fileObj.delete()) {
        removedFiles.add(file);
        success = 1;
      } else {
        success = 0;
      }
    }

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
    // The selection bar is hidden and the box unchecked whatever the outcome.
    frag.actionLayout.setVisibility(View.GONE);
    frag.selectAll.setChecked(false);
  }
}
