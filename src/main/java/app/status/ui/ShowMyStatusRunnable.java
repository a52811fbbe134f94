/*
 * Runs on the main thread after LoadImagesTask finishes. It builds a StatusGridAdapter over the
 * fragment's newly loaded files and attaches it to the grid. It then hides the loader and shows
 * the empty view only when files is null or empty.
 */
package app.status.ui;

import android.view.View;

import app.status.adapter.StatusGridAdapter;
import app.status.model.MediaFile;

import java.util.ArrayList;

public final class ShowMyStatusRunnable implements Runnable {
    public final MyStatusFragment.LoadImagesTask task;

    @Override
    public final void run() {
        MyStatusFragment f = task.fragment;
        f.adapter = new StatusGridAdapter(f, f.files, task.fragment);
        task.fragment.videoGrid.setAdapter(task.fragment.adapter);
        task.fragment.loaderLayout.setVisibility(View.GONE);
        ArrayList<MediaFile> files = task.fragment.files;
        task.fragment.emptyLayout.setVisibility((files == null || files.size() == 0) ? View.VISIBLE : View.GONE);
    }

    public ShowMyStatusRunnable(MyStatusFragment.LoadImagesTask task) {
        this.task = task;
    }
}
