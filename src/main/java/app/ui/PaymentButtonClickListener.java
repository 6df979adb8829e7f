/*
 * Sends a debounced button click on the payment screen to the rent handler or the association
 * handler, chosen by the mode given at construction.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrarel.blackstonemanagement.MakePaymentRentActivity;

public final class PaymentButtonClickListener extends DebouncingOnClickListener {
    public final int mode;
    public final MakePaymentRentActivity activity;

    public PaymentButtonClickListener(MakePaymentRentActivity makePaymentRentActivity, int i) {
        this.mode = i;
        this.activity = makePaymentRentActivity;
    }

    @Override
    public final void doClick(View v) {
        // Mode 0 means rent; every other value falls through to the association handler.
        switch (this.mode) {
            case 0:
                this.activity.rentClicked();
                return;
            default:
                this.activity.associationClicked();
                return;
        }
    }
}
