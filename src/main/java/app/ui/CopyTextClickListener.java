/*
 * Copies the current text of a bound TextView to the system clipboard, labels the clip according
 * to the mode, and confirms with a short "Copied" toast. The text is read from the view at click
 * time, so later changes to its contents are picked up. The three branches differ only in the
 * label string.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;

/**
 * OnClickListener that copies text to clipboard with a "Copied" Toast.
 *
 * mode 0 (Name):    Copies name text   -> clip label "name"
 * mode 1 (Address): Copies address text -> clip label "address"
 * mode 2 (Id):      Copies ID text      -> clip label "member_id"
 */
public final class CopyTextClickListener implements android.view.View.OnClickListener {

    /**
     * 0 labels the clip name, 1 labels it address, and any other value labels it member_id.
     */
    public final int mode;
    public final MakePaymentAssociationActivity.PaymentInfoFragment activity;
    /**
     * Source of the copied text; it must be non-null because every branch calls getText on it.
     */
    public final android.widget.TextView valueView;

    public CopyTextClickListener(MakePaymentAssociationActivity.PaymentInfoFragment activity, android.widget.TextView valueView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.valueView = valueView;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (mode) {
            case 0: {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.l().getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("name", valueView.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity.l(), "Copied", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.l().getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("address", valueView.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity.l(), "Copied", Toast.LENGTH_SHORT).show();
                break;
            }
            // Mode 2 and any unexpected value both land here.
            default: {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.l().getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("member_id", valueView.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity.l(), "Copied", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
