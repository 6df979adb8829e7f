/*
 * Supplies a fragment pager with its pages and tab titles from two parallel lists: position n
 * shows tabs[n] under the title titles[n], and the page count comes from tabs alone.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Tabs of pages with their titles, in the same order. */
public final class SectionsPagerAdapter extends FragmentPagerAdapter {
    /**
     * titles must hold at least as many entries as tabs, because getPageTitle indexes it by every
     * position that getCount allows; a shorter list throws IndexOutOfBoundsException.
     */
    public final ArrayList<Fragment> tabs;
    public final ArrayList<String> titles;

    public SectionsPagerAdapter(FragmentManager fm, ArrayList<Fragment> tabs, ArrayList<String> titles) {
        super(fm);
        this.tabs = tabs;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
