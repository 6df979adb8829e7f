package app.callback2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The proposal's pages, made by its screen; the same page objects are always shown. */
public final class ProposalPagerAdapter extends FragmentPagerAdapter {
    public Fragment[] pages;

    public ProposalPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getFragment(int position) {
        return pages[position];
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
