/*
 * Supplies the three pages of the proposal form: maintenance details, customer information and
 * card details. The page fragments are built once in the constructor, and getItem returns those
 * same instances.
 */
package com.cyrarel.blackstonemanagement.maintenance_proposal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * getCount reports this value, so it must equal the number of fragments placed in the array.
     */
    private static int NUM_ITEMS = 3;
    Fragment[] fragments;

    public FragmentAdapter(FragmentManager fm) {
        super(fm);

        fragments = new Fragment[NUM_ITEMS];
        fragments[0] = new MaintenanceFragment();
        fragments[1] = new CustomerInformationFragment();
        fragments[2] = new CreditCardFragment();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: // MaintenanceFragment
                return fragments[0];
            case 1: // CustomerInformationFragment
                return fragments[1];
            case 2: // CreditCardFragment
                return fragments[2];
            default:
                // Positions outside 0 to 2 return null.
                return null;
        }
    }

    // Returns the page title
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based, so the first page is titled "Page 0".
        return "Page " + position;
    }


    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

}
