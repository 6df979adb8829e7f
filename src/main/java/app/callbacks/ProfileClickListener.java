/*
 * Click listener for OwnerPortalProfileActivity: kind 1 hides the form through
 * setFormVisible(false), and every other kind, 0 included, finishes the activity.
 */
package app.callbacks;

import android.view.View;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final OwnerPortalProfileActivity activity;

    public ProfileClickListener(OwnerPortalProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.setFormVisible(false);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
