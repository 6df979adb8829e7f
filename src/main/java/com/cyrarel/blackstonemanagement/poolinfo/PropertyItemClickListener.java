/*
 * Records a tapped row in PoolInfoActivity's adapter, moves the list to it, refreshes the rows so
 * the selection is redrawn, and shows the Continue button, whose onContinue then reads
 * selectedPosition.
 */
package com.cyrarel.blackstonemanagement.poolinfo;

import app.adapter.PropertyListAdapter;

import android.view.View;
import android.widget.AdapterView;

public final class PropertyItemClickListener implements AdapterView.OnItemClickListener {

    public final PoolInfoActivity activity;

    public PropertyItemClickListener(PoolInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        PropertyListAdapter propertyListAdapter = this.activity.propertyAdapter;
        propertyListAdapter.selectedPosition = i;
        this.activity.mListView.setSelection(i);
        this.activity.propertyAdapter.notifyDataSetChanged();
        this.activity.mContinue.setVisibility(View.VISIBLE);

    }

}
