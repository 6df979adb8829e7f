/*
 * Turns a bound view's click into a call on its screen. DebouncingOnClickListener passes clicks to
 * doClick and drops any that come too soon after a previous one. doClick then casts target to the
 * screen that kind names and calls its method.
 */
package app.checkin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrarel.blackstonemanagement.ClockInProjectActivity;
import com.cyrarel.blackstonemanagement.ClockOutProjectActivity;
import com.cyrarel.blackstonemanagement.EventDetails;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInProjectsActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoDetailsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

/**
 * The click of a view that a _ViewBinding class bound: kind picks the screen and its @OnClick
 * method.
 */
public final class ActivityClickListener extends DebouncingOnClickListener {
    /**
     * Its type must match kind; for example, a PoolInfoActivity under kind 0 throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        switch (kind) {
            case 0:
                ((PoolCheckInProjectsActivity) target).onContinue();
                return;
            case 1:
                ((PoolInfoActivity) target).onContinue();
                return;
            case 2:
                ((PoolInfoDetailsActivity) target).onContinue();
                return;
            case 3:
                ((OwnerPortalProfileActivity) target).onProfileImageEditClicked();
                return;
            case 4:
                ((ClockInProjectActivity) target).submit();
                return;
            case 5:
                ((ClockOutProjectActivity) target).onClockOut();
                return;
            // Every kind above 5, and any negative one, is cast to EventDetails.
            default:
                ((EventDetails) target).addToCalendar();
        }
    }
}
