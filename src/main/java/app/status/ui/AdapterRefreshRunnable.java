/*
 * Applies a finished VideoStatusFragment.LoadVideosTask to its fragment's views. A non-null files
 * list gets a fresh StatusGridAdapter on the grid, the loader is hidden, and the empty view shows
 * when files is null or empty.
 */
package app.status.ui;

import android.view.View;

import app.status.adapter.StatusGridAdapter;

public final class AdapterRefreshRunnable implements Runnable {
  public final VideoStatusFragment.LoadVideosTask holder;

  public AdapterRefreshRunnable(VideoStatusFragment.LoadVideosTask loadVideosTask) {
    this.holder = loadVideosTask;
  }

  @Override
  public final void run() {

    VideoStatusFragment.LoadVideosTask task = this.holder;
    // A null files list keeps whatever adapter the grid already had.
    if (task.fragment.files != null) {
      task.fragment.adapter = new StatusGridAdapter(task.fragment, task.fragment.files, task.fragment);
      task.fragment.videoGrid.setAdapter(task.fragment.adapter);
    }

    task.fragment.loaderLayout.setVisibility(View.GONE);
    if (task.fragment.files == null || task.fragment.files.size() == 0) {
      task.fragment.emptyLayout.setVisibility(View.VISIBLE);
    } else {
      task.fragment.emptyLayout.setVisibility(View.GONE);
    }

  }
}
