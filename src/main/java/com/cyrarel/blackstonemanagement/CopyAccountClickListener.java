/*
 * Copies the payment key in MakePaymentActivity.paymentSettings to the system clipboard under the
 * label "account_number" when the account fragment's copy button is clicked, then relabels that
 * button "Copied".
 */
package com.cyrarel.blackstonemanagement;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

public final class CopyAccountClickListener implements View.OnClickListener {
        public final AccountFragment fragment;
        public CopyAccountClickListener(AccountFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            ClipboardManager clipboard = (ClipboardManager) fragment.fragment.l().getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText("account_number", MakePaymentActivity.paymentSettings.key);
            clipboard.setPrimaryClip(clip);

            fragment.copyButton.setText("Copied");
            // Removing the listener makes the copy one-shot: later taps do nothing until something
            // sets a listener on the button again.
            fragment.copyButton.setOnClickListener(null);
        }
    }
