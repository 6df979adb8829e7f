/*
 * Click handler for a payment detail's text. On each click it copies that text to the clipboard
 * and shows a short "Copied" toast. The kind only picks the clip's label.
 */
package ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.MakePaymentActivity;

/** Copies a payment detail (0 the account holder's, 1 the bank account's) and says so. */
public final class InfoTextClickListener implements View.OnClickListener {
    public final MakePaymentActivity.PaymentInfoFragment fragment;
    public final TextView textView;
    public final int kind;

    public InfoTextClickListener(MakePaymentActivity.PaymentInfoFragment fragment, TextView textView, int kind) {
        this.fragment = fragment;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The context comes from the fragment's host at click time, not when the listener is
        // built.
        Context context = fragment.getHostContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Any kind other than 0 is labelled "bank_info". The text is read at click time, so
        // whatever the view shows at that moment is what gets copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(kind == 0 ? "account_info" : "bank_info", textView.getText()));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }
}
