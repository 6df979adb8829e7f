/*
 * Logs each item selection from an AdapterView under the tag "MaintenanceRequest", with the
 * position and the item's toString value. Clearing the selection is ignored.
 */
package com.cyrarel.blackstonemanagement;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class StateSelectedListener implements AdapterView.OnItemSelectedListener {

	@Override public void onNothingSelected(AdapterView adapterView) {
	}

	@Override public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
		String s = adapterView.getItemAtPosition(i).toString();
		Log.d("MaintenanceRequest", "State selected: position=" + i + " value=" + s);
	}
}
