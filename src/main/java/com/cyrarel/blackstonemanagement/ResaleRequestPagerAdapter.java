/*
 * Supplies the five pages of the resale request pager. c reports five, e titles each page through
 * RequestUtils.appendInt with the position and "Page ", and l builds a new fragment for each
 * position from 0 to 4.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;

import app.ui.RequestUtils;

public final class ResaleRequestPagerAdapter extends O_2
{
    @Override
    public final CharSequence e(int position) {
        return RequestUtils.appendInt(position, "Page ");
    }

    @Override
    public final int c() {
        return 5;
    }

    @Override
    public final Fragment l(int position) {
        // Positions 0, 1 and 4 get an empty argument Bundle, so getArguments() on those fragments
        // is non-null. Positions 2 and 3 get none, and any other position yields null.
        switch (position) {
            case 0:
                Fragment unitFragment = new ResaleRequestActivity.UnitFragment();
                unitFragment.setArguments(new Bundle());
                return unitFragment;
            case 1:
                Fragment state = new ResaleRequestActivity.StateFragment();
                state.setArguments(new Bundle());
                return state;
            case 2:
                return new ResaleRequestActivity.ShipTypeFragment();
            case 3:
                return new ResaleRequestActivity.ImageGridFragment();
            case 4:
                Fragment contact = new ResaleRequestActivity.ContactInfoFragment();
                contact.setArguments(new Bundle());
                return contact;
            default:
                return null;
        }
    }

    public ResaleRequestPagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
