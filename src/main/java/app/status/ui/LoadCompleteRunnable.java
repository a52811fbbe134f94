/*
 * Runs on the main thread after a load finishes. It switches BusinessStatusFragment between its
 * grid, loader and empty views according to the mediaItems list that LoadFilesTask filled.
 */
package app.status.ui;

import android.view.View;

import app.status.adapter.MyStatusGridAdapter;

/**
 * Shows LoadFilesTask's result, as SavedUpdateViewRunnable does for the first tab.
 */
public final class LoadCompleteRunnable implements Runnable {
  public final BusinessStatusFragment.LoadFilesTask holder;

  public LoadCompleteRunnable(BusinessStatusFragment.LoadFilesTask loadFilesTask) {
    this.holder = loadFilesTask;
  }

  @Override
  public final void run() {
    BusinessStatusFragment fragment = this.holder.fragment;
    // A null context means the fragment is detached, so the adapter and the loader are left
    // untouched.
    if (fragment.getContext() != null) {
      if (fragment.mediaItems != null && fragment.mediaItems.size() != 0) {
        fragment.adapter = new MyStatusGridAdapter(fragment, fragment.mediaItems, fragment);
        fragment.gridView.setAdapter(fragment.adapter);
        fragment.gridView.setVisibility(View.VISIBLE);
      }
      fragment.loaderLayout.setVisibility(View.GONE);
    }
    // This check sits outside the context guard, so the empty view is updated even when the
    // fragment is detached.
    if (fragment.mediaItems == null || fragment.mediaItems.size() == 0) {
      fragment.emptyLayout.setVisibility(View.VISIBLE);
    } else {
      fragment.emptyLayout.setVisibility(View.GONE);
    }
  }
}
