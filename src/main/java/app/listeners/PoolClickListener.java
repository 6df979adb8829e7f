/*
 * Routes a button click on the pool member list screen to one of three actions chosen by kind:
 * open the add-member screen, reload the members, or close the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolListView;

public final class PoolClickListener implements View.OnClickListener {
    public final int kind;
    public final PoolListView view;

    public PoolClickListener(PoolListView v, int kind) {
        this.kind = kind;
        this.view = v;
    }

    @Override
    public final void onClick(View v) {

    switch (kind) {
        case 0: {
            Intent intent = new Intent(view, AddPoolMemberActivity.class);
            view.startActivity(intent);
            return;
        }
        case 1: {
            // Clears the loading flag before reloading.
            view.setLoading(false);
            view.loadMembers();
            return;
        }
        default: {

        // Any kind other than 0 or 1 closes the screen.
        view.finish();
        return;

        }


        }


    }

}
