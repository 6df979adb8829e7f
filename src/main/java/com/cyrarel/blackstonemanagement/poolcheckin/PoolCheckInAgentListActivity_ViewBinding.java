/*
 * Fills PoolCheckInAgentListActivity's five ButterKnife fields from the given root view. No click
 * handlers are attached here; the activity sets its own listeners after binding. Each lookup
 * throws when the id is missing from the layout or the view has another type.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.cyrarel.blackstonemanagement.R;

public class PoolCheckInAgentListActivity_ViewBinding implements Unbinder {
    public PoolCheckInAgentListActivity_ViewBinding(final PoolCheckInAgentListActivity target, View source) {
        // findRequiredViewAsType finds and casts in one call; the other fields do the same in two
        // steps.
        target.mListView = (ListView) Utils.findRequiredViewAsType(source, R.id.tenantlist, "field 'mListView'", ListView.class);
        target.mCount = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.count, "field 'mCount'"), R.id.count, "field 'mCount'", TextView.class);
        target.mEmpty = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.empty , "field 'mEmpty'"), R.id.empty, "field 'mEmpty'", TextView.class);
        target.pullToRefresh = (SwipeRefreshLayout) Utils.castView(Utils.findRequiredView(source, R.id.refresher, "field 'pullToRefresh'"), R.id.refresher, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        // The view must be an android.widget.SearchView inside the bound layout; the AppCompat
        // SearchView is a different class and would fail the cast.
        target.mSearch = (SearchView) Utils.castView(Utils.findRequiredView(source, R.id.action_search, "field 'mSearch'"), R.id.action_search, "field 'mSearch'", SearchView.class);
    }

    /**
     * The bound fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
