package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.AdapterView;

/** A state picked in the resale form's spinner needs no step of its own: the form reads it on Next. */
public final class StateSelectedListener3 implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
