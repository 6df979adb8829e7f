/*
 * Shows a PASS or FAIL verdict and a message, both read from the extras of the launching intent.
 * The toolbar navigation and the OK button are wired to shared click listener classes, which are
 * given 7 and 9 respectively.
 */
package com.cyrarel.blackstonemanagement;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.ActionClickListener3;
import app.ui.ClickActionDispatcher;

public class DalvaTroResultActivity extends app.base.ActivityRef {

    public TextView resultView = null;
    public TextView messageView = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkpass);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.B(toolbar);
        // Enable home button.
        this.z().o(true);
        this.z().p();

        toolbar.setNavigationOnClickListener(new ActionClickListener3(7, this));
        Button okButton = findViewById(R.id.btnOK);
        okButton.setOnClickListener(new ClickActionDispatcher(9, this));

        resultView = findViewById(R.id.result);
        messageView = findViewById(2131363222);
        // The launching intent must carry extras; a missing "pass" key reads as false, so the
        // screen shows FAIL in red.
        boolean status = getIntent().getExtras().getBoolean("pass");
        if (status) {
            resultView.setText("PASS");
            resultView.setTextColor(Color.GREEN);
        } else {
            resultView.setText("FAIL");
            resultView.setTextColor(Color.RED);
        }
        // An absent "message" extra leaves this view with empty text.
        messageView.setText(this.getIntent().getExtras().getString("message"));
    }

}
