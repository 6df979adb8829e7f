package m4;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/** The drawer menu's item listener under the short name its screens implement (b). */
public interface d_2 extends NavigationView.OnNavigationItemSelectedListener {
    void b(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        b(item);
        return true;
    }
}
