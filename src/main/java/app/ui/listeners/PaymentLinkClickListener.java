/*
 * Click handler for an AutoPaymentsView. Action 0 closes the view; any other action builds a
 * guest-payment redirect URL from stored balance and identifiers plus the owner's name, phone,
 * email and address, logs it, and opens it in WebViewActivity.
 */
package app.ui.listeners;

import logging.LogHelper;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.WebViewActivity;
import com.cyrarel.blackstonemanagement.payments.AutoPaymentsView;


public final class PaymentLinkClickListener implements View.OnClickListener {
    public final int action;
    public final AutoPaymentsView view;

    public PaymentLinkClickListener(AutoPaymentsView autoPaymentsView, int i) {
        this.action = i;
        this.view = autoPaymentsView;
    }

    public final void onClick(View view) {
        AutoPaymentsView autoPaymentsView = this.view;
        switch (this.action) {
            case 0:
                int i = AutoPaymentsView.DEFAULT_VALUE;
                autoPaymentsView.finish();
                return;
            default:
                int i2 = AutoPaymentsView.DEFAULT_VALUE;
                BlackstoneApp blackstoneApp = autoPaymentsView.app;
                // getClass only forces a NullPointerException if the app field is null, before any
                // preference is read.
                blackstoneApp.getClass();
                // Each stored preference falls back to an empty string, so a missing value becomes
                // an empty parameter, never null.
                String string = PreferenceManager.getDefaultSharedPreferences(blackstoneApp).getString("acct_Balance", "");
                BlackstoneApp blackstoneApp2 = autoPaymentsView.app;
                blackstoneApp2.getClass();
                String string2 = PreferenceManager.getDefaultSharedPreferences(blackstoneApp2).getString("management_CouponId", "");
                BlackstoneApp blackstoneApp3 = autoPaymentsView.app;
                blackstoneApp3.getClass();
                String string3 = PreferenceManager.getDefaultSharedPreferences(blackstoneApp3).getString("citi_BankCode", "");
                String str = "https://propertypay.cit.com/guest/#/guestpayment/redirect/";
                // Every value passes through Uri.encode, so spaces and ampersands cannot break the
                // query: a balance of 12.50 gives amount=12.50 and a first name of Ann Lee gives
                // first=Ann%20Lee. String.valueOf turns a null getter result into the text null.
                String str2 = "amount=" + Uri.encode(string) + "&managementCouponId=" + Uri.encode(string2) + "&associationCouponId=" + Uri.encode(string3) + "&propertyCouponId=" + Uri.encode(String.valueOf(autoPaymentsView.app.getAccountNumber())) + "&first=" + Uri.encode(String.valueOf(autoPaymentsView.app.getUserFirstName())) + "&last=" + Uri.encode(String.valueOf(autoPaymentsView.app.getUserLastName())) + "&phonenum=" + Uri.encode(String.valueOf(autoPaymentsView.app.getUserPhone())) + "&email=" + Uri.encode(String.valueOf(autoPaymentsView.app.getSharedUserEmail())) + "&line1=" + Uri.encode(String.valueOf(autoPaymentsView.app.getPreference("owner_address_Line1"))) + "&city=" + Uri.encode(String.valueOf(autoPaymentsView.app.getPreference("owner_city"))) + "&state=" + Uri.encode(String.valueOf(autoPaymentsView.app.getPreference("owner_state"))) + "&postalCode=" + Uri.encode(String.valueOf(autoPaymentsView.app.getPreference("owner_postal")));
                String str3 = LogHelper.concat(str, str2);
                LogHelper.log("Generated URL: ", str3, "AutoPayment");
                if (str3 == null || str3.isEmpty()) {
                    Toast.makeText(autoPaymentsView, "Error: Invalid URL", 0).show();
                    return;
                }
                // The URL reaches WebViewActivity under the URL extra key, the same key
                // LinkClickSpan uses.
                Intent intent = new Intent(autoPaymentsView, WebViewActivity.class);
                intent.putExtra("URL", str3);
                autoPaymentsView.startActivity(intent);
                return;
        }
    }
}
