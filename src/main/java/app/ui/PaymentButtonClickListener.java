package app.ui;

import android.view.View;

import app.click.ClickListenerBase;

import com.cyrarel.blackstonemanagement.MakePaymentRentActivity;

public final class PaymentButtonClickListener extends ClickListenerBase {
    public final int mode;
    public final MakePaymentRentActivity activity;

    public PaymentButtonClickListener(MakePaymentRentActivity makePaymentRentActivity, int i) {
        this.mode = i;
        this.activity = makePaymentRentActivity;
    }

    @Override
    public final void onValidClick(View v) {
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
