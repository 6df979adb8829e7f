/*
 * Debounced click listener for OwnerPortalLoginActivity buttons, routed by kind. Kinds 0, 2, 3 and
 * 4 all call mBSendEmail1Click with the clicked view, kind 1 calls updateInfoClicked, and any
 * other kind calls mBCheckCodeClick. DebouncingOnClickListener routes clicks into doClick and
 * drops rapid repeat taps.
 */
package app.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;

public final class PortalClickListener extends DebouncingOnClickListener {

    public final int kind;
    public final OwnerPortalLoginActivity activity;

    public PortalClickListener(OwnerPortalLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch (this.kind) {

            case 0:
                this.activity.mBSendEmail1Click(view);
                return;
            case 1:
                this.activity.updateInfoClicked();
                return;
            case 2:
                this.activity.mBSendEmail1Click(view);
                return;
            case 3:
                this.activity.mBSendEmail1Click(view);
                return;
            case 4:
                this.activity.mBSendEmail1Click(view);
                return;

            default:
                this.activity.mBCheckCodeClick();
                return;
        }
    }
}
