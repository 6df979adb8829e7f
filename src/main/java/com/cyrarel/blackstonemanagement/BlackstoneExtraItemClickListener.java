/*
 * Records the tapped row as the selection on the fragment's CommunityListAdapter and asks the list
 * to redraw, so the adapter can render the new selection.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.AdapterView;

import logging.LogHelper;
import app.ui.CommunityListAdapter;

public final class BlackstoneExtraItemClickListener implements AdapterView.OnItemClickListener
{
    public final BlackstoneExtraActivity.PropertyListFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommunityListAdapter adapter = fragment.unitAdapter;
        adapter.selectedPosition = position;
        // The id is reset to -1 along with the new position, so an earlier id does not stay paired
        // with it.
        adapter.selectedId = -1;
        LogHelper.logWithValue("Selected position: ", position, "BlackstoneExtra");
        // Without this notification, rows keep their old selection state until something else
        // redraws them.
        fragment.unitAdapter.notifyDataSetChanged();
    }

    public BlackstoneExtraItemClickListener(BlackstoneExtraActivity.PropertyListFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
