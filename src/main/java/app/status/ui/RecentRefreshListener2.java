package app.status.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppPreferences;

/**
 * Swipe to refresh on RecentStatusFragment2: reloads the granted folder, if there is one.
 */
public final class RecentRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
  public final RecentStatusFragment2 fragment;

  public RecentRefreshListener2(RecentStatusFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    if (!AppPreferences.getTreeUri(fragment.getContext(), "wb_tree_uri").equals("")) {
      fragment.startLoading();
    }
    fragment.refreshLayout.setRefreshing(false);
  }
}
