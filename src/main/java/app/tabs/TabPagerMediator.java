package app.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.strategy.TabConfigurer;

import com.google.android.material.tabs.TabLayout;

/** Keeps a tab strip in step with a photo pager: one tab per page. */
public final class TabPagerMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    public final TabConfigurer configurer;
    public boolean attached;
    public RecyclerView.Adapter adapter;

    public TabPagerMediator(TabLayout tabLayout, ViewPager2 pager, TabConfigurer configurer) {
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.configurer = configurer;
    }

    /** Builds the tabs again from the pager's pages, keeping the current one selected. */
    public void populateTabs() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            configurer.configure(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (adapter.getItemCount() > 0) {
            tabLayout.selectTab(tabLayout.getTabAt(Math.min(pager.getCurrentItem(), tabLayout.getTabCount() - 1)));
        }
    }
}
