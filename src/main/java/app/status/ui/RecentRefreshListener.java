package app.status.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppPreferences;

/**
 * Swipe to refresh on RecentStatusFragment: reloads the granted folder, if there is one.
 */
public final class RecentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final RecentStatusFragment fragment;

  public RecentRefreshListener(RecentStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    if (!AppPreferences.getTreeUri(fragment.getContext()).equals("")) {
      fragment.loadFiles();
    }
    fragment.swipeRefreshLayout.setRefreshing(false);
  }
}
