package com.cyrarel.blackstonemanagement.poolcheckin;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.cyrarel.blackstonemanagement.R;

/**
 * Binds the address list view, the search view and the empty-state text from the given root view.
 * Each is required, so a missing id throws, and unbind clears nothing.
 */
public class PoolStatusAddressListActivity_ViewBinding implements Unbinder {
	public PoolStatusAddressListActivity_ViewBinding(PoolStatusAddressListActivity target, View source) {
		target.mListView = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'mListView'", ListView.class);
		// The search view is looked up by the action_search id and checked to be a SearchView.
		target.mSearch = Utils.castView(Utils.findRequiredView(source, R.id.action_search, "field 'mSearch'"), R.id.action_search, "field 'mSearch'", SearchView.class);
		target.mEmpty = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'"), R.id.empty, "field 'mEmpty'", TextView.class);
	}

    @Override
    public void unbind() {
    }
}
