/*
 * Gives a pager the three steps of the maintenance request form: the contact, location and photo
 * fragments nested in MaintenanceRequestActivity. Each call to getItem builds a new fragment for
 * its position, and titles come from RequestUtils.appendInt with the position and "Page ".
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;

import app.ui.RequestUtils;

public final class MaintenancePagerAdapter extends O_2 {
    @Override
    public final int getCount() {
        // Must match the number of cases in getItem. Positions 0 to 2 are the only ones that
        // return a fragment.
        return 3;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return RequestUtils.appendInt(position, "Page ");
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
                fragment = new MaintenanceRequestActivity.ContactFormFragment();
                Bundle args1 = new Bundle();
                // sessionId is read from the activity's static field when the fragment is created,
                // so it must be set before the pager asks for page 0.
                args1.putString("sessionId", MaintenanceRequestActivity.sessionId);
                fragment.setArguments(args1);
                break;

            case 1:
                fragment = new MaintenanceRequestActivity.LocationFormFragment();
                Bundle args2 = new Bundle();
                fragment.setArguments(args2);
                break;

            case 2:
                fragment = new MaintenanceRequestActivity.PhotoFormFragment();
                break;

            // Positions outside 0 to 2 return null.
            default:
                fragment = null;
                break;
        }

        return fragment;
    }

    public MaintenancePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
