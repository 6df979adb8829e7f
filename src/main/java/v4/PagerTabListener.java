/*
 * Turns tab picks into photo page changes. Its partner TabPageCallback handles the other
 * direction, from page scrolls to tabs.
 */
package v4;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Shows the photo page of the tab the user picked. */
public final class PagerTabListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 pager;
    /**
     * Fixed when the listener is built, so every tab change animates the same way.
     */
    public final boolean smoothScroll;

    public PagerTabListener(ViewPager2 pager, boolean smoothScroll) {
        this.pager = pager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's index is used as the page index, so tab 2 shows page 2.
        pager.setCurrentItem(tab.getPosition(), smoothScroll);
    }

    /**
     * Nothing to undo when a tab loses focus.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the current tab again leaves the page where it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
