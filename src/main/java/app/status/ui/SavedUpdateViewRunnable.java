package app.status.ui;

import android.view.View;

import app.status.adapter.MyStatusGridAdapter;

/**
 * Shows LoadRecentTask's result. The adapter and loader change only when getContext() is non-null. An empty
 * list keeps the grid's previous adapter, and the empty view is updated either way.
 */
public final class SavedUpdateViewRunnable implements Runnable {
  public final RecentStatusFragment.LoadRecentTask holder;

  public SavedUpdateViewRunnable(RecentStatusFragment.LoadRecentTask loadRecentTask) {
    this.holder = loadRecentTask;
  }

  @Override
  public final void run() {
    RecentStatusFragment fragment = this.holder.fragment;
    if (fragment.getContext() != null) {
      if (fragment.files != null && fragment.files.size() != 0) {
          fragment.adapter = new MyStatusGridAdapter(fragment, fragment.files, fragment);
          fragment.videoGrid.setAdapter(fragment.adapter);
          fragment.videoGrid.setVisibility(View.VISIBLE);
        }
      fragment.loaderLayout.setVisibility(View.GONE);
    }

    if (fragment.files == null || fragment.files.size() == 0) {
      fragment.emptyLayout.setVisibility(View.VISIBLE);
    } else {
        fragment.emptyLayout.setVisibility(View.GONE);
    }
  }
}
