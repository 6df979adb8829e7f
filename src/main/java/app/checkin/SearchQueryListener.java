/*
 * Filters a pool list as the user types: each text change, and each submit, goes to the filter of
 * the activity's adapter, with the activity cast by kind.
 */
package app.checkin;

import android.widget.SearchView;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolStatusAddressListActivity;

/** The pool lists' search box: the agents (0) or the addresses (1) shown narrow to what is typed. */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Object activity;
    public final int kind;

    public SearchQueryListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit filters exactly as a text change does.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Any kind other than 0 casts to the address list activity.
        if (kind == 0) {
            ((PoolCheckInAgentListActivity) activity).adapter.getFilter().filter(text);
        } else {
            ((PoolStatusAddressListActivity) activity).adapter.getFilter().filter(text);
        }
        // Returning true tells the search view the query was handled.
        return true;
    }
}
