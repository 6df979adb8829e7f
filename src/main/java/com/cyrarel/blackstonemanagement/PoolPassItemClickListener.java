/*
 * Records the tapped row as the selection on the fragment's CommunityListAdapter and asks the list
 * to redraw, so the adapter can render the new selection.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.AdapterView;

import logging.LogHelper;
import app.ui.CommunityListAdapter;

public final class PoolPassItemClickListener implements AdapterView.OnItemClickListener
{
    public final PoolPassRequestActivity.PoolPassListFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int pos = position;
        CommunityListAdapter adapter = fragment.listAdapter;
        adapter.selectedPosition = pos;
        // The id is reset to -1 along with the new position, so an earlier id does not stay paired
        // with it.
        adapter.selectedId = -1;
        LogHelper.logWithValue("Selected position: ", pos, "PoolPassRequestActivity");
        fragment.listAdapter.notifyDataSetChanged();
    }

    public PoolPassItemClickListener(PoolPassRequestActivity.PoolPassListFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
