package app.strategy;

import com.google.android.material.tabs.TabLayout;

/** How a listing's photo tab looks: a plain dot, with no text. */
public final class TabConfigurer {
    public void configure(TabLayout.Tab tab, int position) {
    }
}
