/*
 * Logs each AdapterView selection under the UpdateInfoActivity tag with the position and the
 * item's string form; clearing the selection is ignored.
 */
package com.cyrarel.blackstonemanagement;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class StateSelectedListener4 implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selected = parent.getItemAtPosition(position).toString();
        Log.d("UpdateInfoActivity", "State selected: position=" + position + " value=" + selected);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
