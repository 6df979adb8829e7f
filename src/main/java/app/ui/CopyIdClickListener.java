/*
 * Copies a field of the static MakePaymentAssociationActivity.currentPayment to the system
 * clipboard on click and confirms with a short toast. The value is read when the user taps, not
 * when the listener is built, so it reflects whatever currentPayment holds at that moment.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;

/**
 * OnClickListener that copies an ID text to the clipboard and shows a "Copied" Toast.
 *
 * mode 0 (Association ID):  Copies MakePaymentAssociationActivity.currentPayment.note -> clip label "association_id"
 * mode 1 (Account Number):  Copies MakePaymentAssociationActivity.currentPayment.code -> clip label "account_number"
 */
public final class CopyIdClickListener implements android.view.View.OnClickListener {

    /**
     * 0 copies the association field; every other value takes the default branch.
     */
    public final int mode;
    public final MakePaymentAssociationActivity.PaymentInfoFragment activity;

    public CopyIdClickListener(MakePaymentAssociationActivity.PaymentInfoFragment activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (mode) {
            case 0: {
                // The clipboard service is fetched again on every click.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.l().getSystemService(Context.CLIPBOARD_SERVICE);
                // currentPayment is static, so this reads the payment last stored there rather
                // than one captured by this listener.
                android.content.ClipData clip = android.content.ClipData.newPlainText("association_id", MakePaymentAssociationActivity.currentPayment.note);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity.l(), "Copied", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.l().getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("account_number", MakePaymentAssociationActivity.currentPayment.code);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity.l(), "Copied", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
