/*
 * Records the two agreement switches on the booking form. Mode 0 writes the rental-terms state and
 * any other mode the refund-terms state, as "true" or "false", into the shared switchStates map
 * that the submit action sends.
 */
package booking.ui;

import android.widget.CompoundButton;

import com.cyrarel.blackstonemanagement.booking.NewBooking.NewBookingForm;

public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final NewBookingForm form;

    public TermsCheckListener(NewBookingForm form, int mode) {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NewBookingForm form = this.form;
        switch (this.mode) {
            case 0:
                // Each change replaces the earlier value, so only the latest state is sent.
                form.switchStates.put("agreedToRentalTerms", String.valueOf(isChecked));
                break;
            default:
                form.switchStates.put("agreedToRefundTerms", String.valueOf(isChecked));
        }
    }
}
