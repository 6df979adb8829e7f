package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.AdapterView;

/** A tap on a project of the clock-in list picks it or drops it. */
public final class ClockInProjectItemClickListener implements AdapterView.OnItemClickListener {
    public final ClockInProjectActivity activity;

    public ClockInProjectItemClickListener(ClockInProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int[] selections = activity.projectAdapter.selections;
        selections[position] = selections[position] == 1 ? 0 : 1;
        activity.projectAdapter.notifyDataSetChanged();
    }
}
