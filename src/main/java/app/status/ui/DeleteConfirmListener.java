/*
 * Deletes the files selected in a MyStatusFragment once the user confirms a dialog, then brings
 * the fragment's list, grid and selection controls back in step. Each selected path is deleted
 * from disk. Only the entries that were actually removed are taken out of the fragment's files
 * list, and a toast reports the outcome.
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

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MyStatusFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyStatusFragment f = fragment;
        // -1: nothing deleted yet, 0: a deletion failed, 1: files deleted
        int result = -1;
        ArrayList deletedFiles = new ArrayList();
        Iterator iterator = f.selectedFiles.iterator();

        while(iterator.hasNext()) {
            MediaFile mediaFile = (MediaFile)iterator.next();
            File file = new File(mediaFile.path);
            // A path that no longer exists counts as a failure, and no delete is attempted for it.
            if (file.exists() && file.delete()) {
                deletedFiles.add(mediaFile);
                result = 1;
            } else {
                result = 0;
            }
        }

        f.selectedFiles.clear();
        // Only entries whose file was really deleted leave files, so files that failed to delete
        // stay in the grid.
        iterator = deletedFiles.iterator();

        while(iterator.hasNext()) {
            MediaFile mediaFile = (MediaFile)iterator.next();
            f.files.remove(mediaFile);
        }

        f.adapter.notifyDataSetChanged();
        // With an empty selection the result stays -1 and no toast is shown.
        if (result == 0) Toast.makeText(f.getActivity(), f.getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
        else if (result == 1) Toast.makeText(f.getContext(), f.getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();

        f.actionLayout.setVisibility(View.GONE);
        f.selectAll.setChecked(false);
    }

    public DeleteConfirmListener(MyStatusFragment fragment) {
        this.fragment = fragment;
    }
}
