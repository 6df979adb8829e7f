/*
 * Handles clicks on the list screen: kind 0 finishes the activity, and any other kind calls
 * openSeldaTro on it.
 */
package app.seldatro;

import android.view.View;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroActivityList;

public final class SeldaTroListClickListener implements View.OnClickListener {
    public final int kind;
    public final SeldaTroActivityList list;

    public SeldaTroListClickListener(SeldaTroActivityList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue;
        // The stored list is cast back on each click; a null list throws NullPointerException in
        // either branch.
        Object obj = this.list;
        switch (this.kind) {
            case 0:
                defaultValue = SeldaTroActivityList.DEFAULT_VALUE;
                ((SeldaTroActivityList) obj).finish();
                return;
            default:
                defaultValue = SeldaTroActivityList.DEFAULT_VALUE;
                ((SeldaTroActivityList) obj).openSeldaTro();
                return;
        }
    }
}
