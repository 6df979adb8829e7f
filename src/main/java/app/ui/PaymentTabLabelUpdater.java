/*
 * Sets the payment wizard's two button labels for the page given by mode. Page 0 offers account
 * creation or entering an account number, page 1 account creation or Back, page 2 Next and Back,
 * and page 3 only relabels the first button as Next. Any other mode turns the first button into
 * Make Payment in the theme accent colour.
 */
package app.ui;

import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;

public final class PaymentTabLabelUpdater
        implements Runnable
{

    public final int mode;
    public final MakePaymentAssociationActivity activity;

    public PaymentTabLabelUpdater(MakePaymentAssociationActivity activity, int i)
    {
        this.mode = i;
        this.activity = activity;
    }

    public final void run()
    {
        switch (this.mode) {
            default:
                this.activity.pageOneButton.setText("Make Payment");
                this.activity.pageOneButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(activity));
                return;

            // Only the first button changes here, so the second button keeps the label set for the
            // previous page.
            case 3: // '\003'
                this.activity.pageOneButton.setText("Next");
                return;

            case 2: // '\002'
                this.activity.pageOneButton.setText("Next");
                this.activity.pageTwoButton.setText("Back");
                return;

            case 1: // '\001'
                this.activity.pageOneButton.setText("Create My Account");
                this.activity.pageTwoButton.setText("Back");
                return;

            case 0: // '\0'
                this.activity.pageTwoButton.setText("I Have My Account Number");
                this.activity.pageOneButton.setText("Create My Account");
                return;
        }
    }
}
