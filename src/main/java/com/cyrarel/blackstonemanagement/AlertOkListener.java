/*
 * Passes a successful location fix straight to the clock-out activity's clockOut, which ends the
 * shift at that location.
 */
package com.cyrarel.blackstonemanagement;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/** The clock-out's location fix: it ends the shift there. */
public final class AlertOkListener implements OnSuccessListener<Location> {
    public final ClockOutProjectActivity activity;
    public final int kind;

    public AlertOkListener(ClockOutProjectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Location location) {
        activity.clockOut(location);
    }
}
