/*
 * Shows the auto-payment setup screen. onCreate inflates the layout, hooks the toolbar's
 * navigation and the underlined setup link to PaymentLinkClickListener instances told apart by
 * their second argument (0 for navigation, 1 for the link), and fills three labels from the
 * default shared preferences and the application object; all work happens once there.
 */
package com.cyrarel.blackstonemanagement.payments;

import app.ui.listeners.PaymentLinkClickListener;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

public class AutoPaymentsView extends ActivityRef {
    public static final int DEFAULT_VALUE = 0;

    public TextView associationIdView;
    public TextView managementIdView;
    public TextView accountNumberView;
    public TextView setupLinkView;

    public BlackstoneApp app = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_management_setup);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new PaymentLinkClickListener(this, 0));
        this.setTitle("Auto Payment Setup");

        // The cast requires the app's Application class to be BlackstoneApp; any other class makes
        // this throw ClassCastException.
        this.app = (BlackstoneApp) this.getApplicationContext();

        managementIdView = findViewById(R.id.management_id);
        associationIdView = findViewById(R.id.association_id);
        accountNumberView = findViewById(R.id.account_number);
        setupLinkView = findViewById(R.id.view_link);

        // A missing preference key falls back to "", so the label then shows only its prefix, e.g.
        // "Management ID: ".
        managementIdView.setText("Management ID: " + PreferenceManager.getDefaultSharedPreferences(app).getString(
                "management_CouponId", ""));
        associationIdView.setText("Association ID: " + PreferenceManager.getDefaultSharedPreferences(app).getString(
                "citi_BankCode", ""));
        accountNumberView.setText("Account Number: " + app.getAccountNumber());
        // The <u> tag only underlines the text so it reads as a link; the tap is handled by the
        // listener set below, not by an HTML anchor.
        setupLinkView.setText(Html.fromHtml("<u>" +  "Click here to proceed to setup" + "</u>"));
        setupLinkView.setOnClickListener(new PaymentLinkClickListener(this, 1));
    }
}
