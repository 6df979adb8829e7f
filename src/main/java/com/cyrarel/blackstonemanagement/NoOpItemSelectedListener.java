/*
 * Implements AdapterView.OnItemSelectedListener. Neither callback has any effect beyond calling
 * toString on the selected item.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.AdapterView;

// Reads the selected item without acting on it.
public final class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {

	@Override public void onNothingSelected(AdapterView adapterView) {
	}

	@Override public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
		adapterView.getItemAtPosition(i).toString();
	}
}
