/*
 * Listener that, while the profile activity's canEdit flag is false, lets the watched switch drive
 * the email, phone and image toggles: each one takes the new checked state and is enabled only
 * when that state is on.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.widget.CompoundButton;

public final class ProfileToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final OwnerPortalProfileActivity activity;

    public ProfileToggleListener(OwnerPortalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When canEdit is true nothing happens, so the three toggles keep their current state.
        if (!activity.canEdit) {
            // Example: switching on leaves all three checked and enabled; switching off leaves all
            // three unchecked and disabled.
            if (isChecked) {
                activity.mProfileEmailToggle.setChecked(true);
                activity.mProfilePhoneToggle.setChecked(true);
                activity.mProfileImageToggle.setChecked(true);
                activity.mProfileEmailToggle.setEnabled(true);
                activity.mProfilePhoneToggle.setEnabled(true);
                activity.mProfileImageToggle.setEnabled(true);
            } else {
                activity.mProfileEmailToggle.setChecked(false);
                activity.mProfilePhoneToggle.setChecked(false);
                activity.mProfileImageToggle.setChecked(false);
                activity.mProfileEmailToggle.setEnabled(false);
                activity.mProfilePhoneToggle.setEnabled(false);
                activity.mProfileImageToggle.setEnabled(false);
            }
        }
    }
}
