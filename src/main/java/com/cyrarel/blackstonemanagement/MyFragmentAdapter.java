/*
 * Serves a caller-supplied list of fragments to a view pager, with optional tab titles taken from
 * a parallel list at the same position; without that list getPageTitle returns null.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Map;

public class MyFragmentAdapter extends FragmentStatePagerAdapter
{
    ArrayList<Fragment> items;
    ArrayList<String> tabs = null;

    public MyFragmentAdapter(FragmentManager fm, ArrayList<Fragment> items) {
        super(fm);
        this.items = items;
    }

    public MyFragmentAdapter(FragmentManager fm, ArrayList<Fragment> items, ArrayList<String> tabs) {
        super(fm);
        this.items = items;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int pos) {
       return items.get(pos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * When tabs is given it needs at least as many entries as items, or get throws for the later
     * pages.
     */
    public CharSequence getPageTitle (int pos)
    {
        if (this.tabs != null)
            return this.tabs.get(pos);
        else
            return null;
    }

    public Map<String, String> getPoperties()
    {
        for(int i = 0; i < items.size(); i++)
        {

        }
        return null;
    }

    /**
     * Returning null means this adapter stores no fragment states when the pager's state is saved.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
