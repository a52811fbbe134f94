package app.status.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppPreferences;

/**
 * Swipe to refresh on BusinessStatusFragment: reloads the granted folder, if there is one.
 */
public final class BusinessRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final BusinessStatusFragment fragment;

  public BusinessRefreshListener(BusinessStatusFragment fragment) {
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
