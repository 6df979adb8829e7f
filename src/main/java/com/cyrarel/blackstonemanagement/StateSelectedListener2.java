/*
 * Logs the position and the item's text for each state selection. The item at that position must
 * be non-null, because toString is called on it.
 */
package com.cyrarel.blackstonemanagement;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class StateSelectedListener2 implements AdapterView.OnItemSelectedListener
{
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AdapterView<?> parent_ = parent;
        Log.d("PoolPassRequestActivity", "State selected: position=" + position + " value=" + parent_.getItemAtPosition(position).toString());
    }

}
