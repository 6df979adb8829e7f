package app.navigation;

import android.view.MenuItem;

/**
 * Receives the drawer's item selections.
 */
public interface NavigationItemListener {
    void onNavigationItemSelected(MenuItem menuItem);
}
