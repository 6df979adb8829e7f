/*
 * Handles selection on an AdapterView by converting the chosen item to a string and discarding it;
 * clearing the selection does nothing.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.AdapterView;

/**
 * Silent item selected listener.
 */

public final class SilentItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position).toString();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
