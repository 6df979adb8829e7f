/*
 * Supplies the two pages of the parking request flow by position: a form fragment and a date range
 * fragment, both nested in ParkingRequestActivity. Each page is titled "Page " joined to its index
 * through RequestUtils.appendInt.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;
import androidx.fragment.app.u_2;

import app.ui.RequestUtils;

public final class ParkingRequestPagerAdapter extends O_2 {

    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final CharSequence e(int position) {
        return RequestUtils.appendInt(position, "Page ");
    }

    @Override
    public final u_2 l(int position) {
        // Instantiates the fragment for the given page.
        switch (position) {
            // Both pages get a fresh empty Bundle through T before being returned; positions other
            // than 0 and 1 yield null, matching the count of 2.
            case 0:
                ParkingRequestActivity.ParkingRequestFormFragment plastecFragment = new ParkingRequestActivity.ParkingRequestFormFragment();
                Bundle plasticargs = new Bundle();
                plastecFragment.T(plasticargs);
                return plastecFragment;
            case 1:
                ParkingRequestActivity.DateRangeFragment dateRangeFragment = new ParkingRequestActivity.DateRangeFragment();
                Bundle args = new Bundle();
                dateRangeFragment.T(args);
                return dateRangeFragment;
            default:
                return null;
        }
    }

    public ParkingRequestPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
