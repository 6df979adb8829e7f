package com.cyrarel.blackstonemanagement.poolcheckin;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.cyrarel.blackstonemanagement.R;

/**
 * Binds the guest list view, the check-in count text and the empty-state text from the given root
 * view. Each lookup is required, so a missing id throws, and unbind clears nothing.
 */
public class PoolCheckInTenantListActivity_ViewBinding implements Unbinder {
	public PoolCheckInTenantListActivity_ViewBinding(PoolCheckInTenantListActivity target, View source) {
		target.mListView = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'mListView'", ListView.class);
		target.mCount = Utils.castView(Utils.findRequiredView(source, R.id.txtCount, "field 'mCount'"), R.id.txtCount, "field 'mCount'", TextView.class);
		target.mEmpty = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'"), R.id.empty, "field 'mEmpty'", TextView.class);
	}

    @Override
    public void unbind() {
    }
}
