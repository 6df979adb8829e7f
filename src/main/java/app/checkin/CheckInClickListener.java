/*
 * Passes a bound click to the add-guest screen once the debouncing base class lets it through:
 * kind 0 calls onCamera, and every other kind, not only 1, calls onSubmit.
 */
package app.checkin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAddGuestActivity;

/**
 * The add-guest screen's bound clicks: kind 0 the camera button (onCamera), 1 the submit button
 * (onSubmit).
 */
public final class CheckInClickListener extends DebouncingOnClickListener {
    public final PoolCheckInAddGuestActivity target;
    public final int kind;

    public CheckInClickListener(PoolCheckInAddGuestActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        if (kind == 0) {
            target.onCamera();
        } else {
            target.onSubmit();
        }
    }
}
