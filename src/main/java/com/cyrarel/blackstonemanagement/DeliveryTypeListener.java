package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.AdapterView;

/** Pickup type of the pool pass: "In Person" needs no payment details, so their fields hide. */
public final class DeliveryTypeListener implements AdapterView.OnItemSelectedListener {
    public final PoolPassRequestActivity.PoolPassDetailsFragment fragment;

    public DeliveryTypeListener(PoolPassRequestActivity.PoolPassDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        boolean inPerson = "In Person".equals(String.valueOf(parent.getItemAtPosition(position)));
        fragment.linearLayout.setVisibility(inPerson ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
