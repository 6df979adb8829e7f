/*
 * Puts a sign-in layout into the content frame, decides whether biometrics can be used, and wires
 * the login, signup and biometric buttons to LoginClickListener with the values 0, 1 and 2. When
 * biometrics are usable, the "use_biometrics" preference is true and app.isLoginExpired() returns
 * true, onCreate shows the biometric button and opens the biometric prompt at once.
 * authenticateWithBiometrics builds the prompt and hands its outcome to LoginAuthCallback. If the
 * prompt can't be started yet, it only logs.
 */
package com.cyrarel.blackstonemanagement;

import app.compat.ContextHelper;
import app.inject.ContextInjector;
import app.prompt.PromptSettings;
import app.support.SupportProvider;
import app.ui.LoginAuthCallback;
import app.ui.LoginClickListener;
import app.util.AuthenticatorChecks;

import android.os.Build;

import androidx.biometric.BiometricPrompt;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class BlackstoneLoginActivity extends BaseActivity {

    public EditText emailField, passwordField;
    public ImageButton biometricButton;
    /**
     * Set only in onCreate, when the support provider reports status 0. Both biometric checks
     * further down read it, so the status switch has to run before them.
     */
    public boolean biometricAvailable = false;

    public BlackstoneApp app = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_dialog_frame);
        getLayoutInflater().inflate(2131558442, frameLayout);

        app = (BlackstoneApp) getApplicationContext();

        SupportProvider biometricManager = new SupportProvider(new ContextInjector(this, 1));
        // Only status 0 enables biometrics. Statuses 12, 1 and 11 just log why, and any other
        // value leaves the flag false with no log at all.
        switch (biometricManager.getAuthStatus()) {
            case 0:
                Log.d("HarborLogin", "App can authenticate using biometrics.");
                biometricAvailable = true;
                break;
            case 12:
                Log.e("HarborLogin", "No biometric features available on this device.");
                break;
            case 1:
                Log.e("HarborLogin", "Biometric features are currently unavailable.");
                break;
            case 11:
                Log.e("HarborLogin", "The user hasn't associated any biometric credentials with their account.");

                break;
        }


        emailField = (EditText) findViewById(R.id.email_field);
        passwordField = (EditText) findViewById(R.id.password_field);

        Button loginButton = (Button) findViewById(R.id.login_button);
        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        Button signupButton = (Button) findViewById(R.id.signup_button);
        signupButton.setOnClickListener(new LoginClickListener(this, 1));

        biometricButton = (ImageButton) findViewById(R.id.biometric_button);

        // All three conditions must hold: biometrics usable, the "use_biometrics" preference true
        // (it reads false when the key is absent), and app.isLoginExpired() true. Otherwise the
        // button keeps the visibility the layout gives it.
        if (biometricAvailable && PreferenceManager.getDefaultSharedPreferences(app).getBoolean("use_biometrics", false)) {
            if (app.isLoginExpired()) {
                biometricButton.setVisibility(View.VISIBLE);
                biometricButton.setOnClickListener(new LoginClickListener(this, 2));
            }
        }

        // This is the same test again. When it passes, the prompt opens straight from onCreate,
        // with no tap needed, after the button has already been made visible and wired.
        if (biometricAvailable && PreferenceManager.getDefaultSharedPreferences(app).getBoolean("use_biometrics", false)) {
            if (app.isLoginExpired()) {
                authenticateWithBiometrics();
            }
        }
    }

    /**
     * Starts biometric sign-in with a prompt whose negative button reads "Use account password".
     * The result reaches LoginAuthCallback on the executor returned by
     * ContextHelper.getMainExecutor. The checks before PromptSettings throw
     * IllegalArgumentException rather than returning quietly.
     */
    public final void authenticateWithBiometrics() {

        Executor executor = ContextHelper.getMainExecutor(this);
        LoginAuthCallback callback = new LoginAuthCallback(this);
        if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        androidx.fragment.app.FragmentManager fragmentManager = w();
        // Validate the prompt settings before building them
        if (TextUtils.isEmpty("Biometric login for my app")) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!AuthenticatorChecks.isSupportedCombination(0)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API "
                    + Build.VERSION.SDK_INT + ": " + String.valueOf(0));
        }
        if (TextUtils.isEmpty("Use account password")) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        TextUtils.isEmpty("Use account password");
        final PromptSettings promptInfo = new PromptSettings("Biometric login for my app",
                "Log in using your biometric credential", "Use account password", false);

        String error;
        // A BiometricPrompt is created only when there is a fragment manager whose state is not
        // yet saved. In either failing case the reason is logged under "BiometricPromptCompat", no
        // prompt appears, and the email and password fields stay the way in.
        if (fragmentManager == null) {
            error = "Unable to start authentication. Client fragment manager was null.";
        } else {
            if (!fragmentManager.isStateSaved()) {
                new BiometricPrompt(this, executor, callback).authenticate(promptInfo.info);
                return;
            }
            error = "Unable to start authentication. Called after onSaveInstanceState().";
        }
        Log.e("BiometricPromptCompat", error);
    }


    public static HashMap pendingParams;

}
