/*
 * When an item is selected, its entry is read from the adapter as a string, and nothing else
 * happens; clearing the selection does nothing.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
