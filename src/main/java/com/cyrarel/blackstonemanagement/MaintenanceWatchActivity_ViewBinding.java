/*
 * Assigns the activity's empty-list text view and pull-to-refresh layout from the content view,
 * and fails at bind time if either id is missing or has the wrong type; unbind releases nothing.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

public class MaintenanceWatchActivity_ViewBinding implements Unbinder {
  public MaintenanceWatchActivity_ViewBinding(MaintenanceWatchActivity activity, View content) {
    activity.mEmptyListView = butterknife.internal.Utils.findRequiredViewAsType(content, R.id.empty_list_view, "field 'mEmptyListView'", TextView.class);
    activity.mPullToRefresh = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(content, R.id.pull_to_refresh_layout, "field 'mPullToRefresh'"), R.id.pull_to_refresh_layout, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
