/*
 * Reacts to switch changes on two screens. On the add-member form, it stores the switch state in
 * hasPhoto and switches between member and tenant entry, showing tenant-only sections and clearing
 * the name and every error. On the new booking form, it saves the switch state to shared
 * preferences and to the in-memory switchStates map. It then sets the hours requirement from three
 * party-option switches. The two Object fields hold layouts for the first use and string keys for
 * the second.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.cyrarel.blackstonemanagement.booking.NewBooking.NewBookingForm;
import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;

import java.util.HashMap;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kind 0: a row hidden while the switch is on. Other kinds: the SharedPreferences key for the
     * boolean state.
     */
    public final Object primaryRowLayout;
    /**
     * Kind 0: a second row hidden while the switch is on. Other kinds: the switchStates key, whose
     * value is stored as the string true or false.
     */
    public final Object secondaryRowLayout;
    public final int kind;
    public final app.base.ActivityRef target;

    public ToggleCheckedListener(app.base.ActivityRef activityRef, Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = activityRef;
        this.primaryRowLayout = obj;
        this.secondaryRowLayout = obj2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        app.base.ActivityRef activityRef = this.target;
        Object obj = this.secondaryRowLayout;
        // 0: rental toggle on the pool member form, other: booking option switch stored under the given keys
        switch (i) {
            case 0:
                AddPoolMemberActivity addPoolMemberActivity = (AddPoolMemberActivity) activityRef;
                addPoolMemberActivity.hasPhoto = z;
                int i2 = 0;
                // Each tenant section is visible (0) when the switch is checked and gone (8) when
                // not; the two rows below follow the opposite rule.
                addPoolMemberActivity.rentalFieldsLayout.setVisibility(z ? 0 : 8);
                addPoolMemberActivity.rentalAgreementLayout.setVisibility(z ? 0 : 8);
                addPoolMemberActivity.transferTermsText.setVisibility(z ? 0 : 8);
                addPoolMemberActivity.transferTermsText.setText("I hereby transfer my privileges to use the Community Pool and to my tenant (s). I have advised my tenant (s) that he or she must abide by all rules and regulations associated with the use of the Pool. They also understand and agree to complete the tenant registration to include photos of each occupant prior to any use of the pool facility. I understand that any damages caused by my tenant, may be posted to my association account and I hereby agree to assume responsibility for the payment of same as if I had used the facilities myself.");
                addPoolMemberActivity.transferCheckLayout.setVisibility(z ? 0 : 8);
                addPoolMemberActivity.nameLabel.setText(z ? "Primary Tenant Name" : "Member Name");
                // The name field is emptied because its label switches between member name and
                // primary tenant name.
                addPoolMemberActivity.firstNameInput.setText("");
                addPoolMemberActivity.firstNameInput.setHint(z ? "Enter tenant name" : "Enter Member name");
                ((LinearLayout) this.primaryRowLayout).setVisibility(z ? 8 : 0);
                LinearLayout linearLayout = (LinearLayout) obj;
                if (z) {
                    i2 = 8;
                }
                linearLayout.setVisibility(i2);
                // Every field error, the photo messages and titleText are reset, so messages from
                // the previous mode do not stay on screen.
                AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.firstNameInput, addPoolMemberActivity.firstNameError);
                AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.dateInput, addPoolMemberActivity.dateError);
                AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.emailInput, addPoolMemberActivity.emailError);
                AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.lastNameInput, addPoolMemberActivity.lastNameError);
                addPoolMemberActivity.photoError.setVisibility(8);
                addPoolMemberActivity.phoneError.setVisibility(8);
                addPoolMemberActivity.titleText.setVisibility(8);
                return;
            default:
                NewBookingForm newBookingForm = (NewBookingForm) activityRef;
                // apply writes the preference in the background, and the in-memory map is updated
                // right after, so both hold the new value.
                SharedPreferences.Editor edit = newBookingForm.preferences.edit();
                edit.putBoolean((String) this.primaryRowLayout, z);
                edit.apply();
                HashMap switchStates = newBookingForm.switchStates;
                switchStates.put((String) obj, String.valueOf(z));
                boolean z2 = false;
                // If none of the DJ or band, alcohol or majority-teens switches is on, the hours
                // label gets 0 and the done button is disabled. If any one is on, it gets 4 and
                // the button is enabled; for example, only alcohol checked calls
                // updateHoursLabel(4).
                if (!newBookingForm.djOrBandSwitch.isChecked() && !newBookingForm.alcoholSwitch.isChecked() && !newBookingForm.majorityTeensSwitch.isChecked()) {
                    newBookingForm.updateHoursLabel(0);
                    newBookingForm.hoursDoneButton.setEnabled(false);
                    return;
                }
                newBookingForm.updateHoursLabel(4);
                View view = newBookingForm.hoursDoneButton;
                z2 = true;
                view.setEnabled(z2);
                return;
        }
    }
}
