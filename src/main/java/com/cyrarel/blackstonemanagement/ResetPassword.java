/*
 * Shows the password reset screen: it puts its layout inside a frame of the base activity's view,
 * keeps the application object and the email field, and gives the reset button its click handler.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.HashMap;

import app.ui.SwitchClickListener;

public class ResetPassword extends BaseActivity {
    public static HashMap params;
    public EditText emailField;
    public BlackstoneApp builderSource = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No setContentView is called here, so the fragment_container11 frame must already be in
        // the view hierarchy when super.onCreate returns.
        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.fragment_container11);
        getLayoutInflater().inflate(R.layout.activity_reset_password, contentLayout);
        getApplicationContext();
        this.builderSource = (BlackstoneApp) getApplicationContext();
        Log.d("PortalReset", "onCreateView: PortalReset");
        // Kept as a field so the reset button's listener, which is given this activity, can read
        // the entered email.
        this.emailField = (EditText) findViewById(R.id.reset_email_input_field);
        ((Button) findViewById(R.id.reset_password_button)).setOnClickListener(new SwitchClickListener(7, this));

    }
}
