/*
 * Handles the login screen's buttons by mode. Mode 0 validates the entered email and password,
 * stores them with the device token in a static parameter map, shows a blocking progress dialog
 * and posts the login form asynchronously. Mode 1 starts the reset password action, and any other
 * mode starts biometric authentication. The network response goes to a LoginHolder, which is
 * handed the dialog and the credentials.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cyrarel.blackstonemanagement.BlackstoneLoginActivity;

import app.broadcast.LoginHolder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class LoginClickListener
        implements View.OnClickListener
{

    public final int mode;
    public final BlackstoneLoginActivity activity;

    public LoginClickListener(BlackstoneLoginActivity blackstoneloginactivity, int i)
    {
        mode = i;
        activity = blackstoneloginactivity;
    }

    public final void onClick(View view)
    {
        switch (mode) {
            case 0: // '\0'
                String password = activity.passwordField.getText().toString();
                // Only passwords of five or more characters pass. For example, "abcd" has length
                // 4, so it gets an inline error and no request is sent.
                if(TextUtils.isEmpty(password) || password.length() <= 4)
                {
                    activity.passwordField.setError(activity.getString(2131951719));
                    return;
                }
                else
                {
                    // The password is checked first, so when both fields are wrong only the
                    // password shows an error. The email only has to be non-empty and contain an
                    // @, so "a@" passes.
                    String email = activity.emailField.getText().toString();
                    if(TextUtils.isEmpty(email))
                    {
                        activity.emailField.setError(activity.getString(2131951715));
                        return;
                    }
                    else if(!email.contains("@"))
                    {
                        activity.emailField.setError(activity.getString(2131951718));
                        return;
                    }
                }

                String u = activity.emailField.getText().toString();
                String p = activity.passwordField.getText().toString();
                // The parameter map is static on the activity and is replaced on each attempt; the
                // request below sends this same map.
                BlackstoneLoginActivity.pendingParams = new HashMap<>();
                BlackstoneLoginActivity.pendingParams.put("emailid", u);
                BlackstoneLoginActivity.pendingParams.put("password", p);
                BlackstoneLoginActivity.pendingParams.put("deviceid", activity.app.getGcmToken());
                BlackstoneLoginActivity.pendingParams.put("device", "android");
                // Style 0 is the spinner style. The dialog cannot be cancelled, so the user cannot
                // back out while the request is running.
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Please wait... ");
                progressDialog.setProgressStyle(0);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The client builder gets connect and read timeouts of three minutes each.
                OkHttpClient client = androidx.fragment.app.e0_2.q((androidx.fragment.app.e0_2.p(this.activity.app)).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                HashMap params = BlackstoneLoginActivity.pendingParams;
                LoginHolder mc = new LoginHolder(activity, progressDialog, u, p);
                // enqueue runs the call asynchronously, so onClick returns at once and the outcome
                // arrives in the LoginHolder.
                client.newCall(RestClient.buildFormRequest("https://www.mgmt-portal.example/api/userlogin.aspx", params)).enqueue(mc);
                return;

            case 1: // '\001'
                activity.startActivity(new Intent("android.intent.action.ResetPassword"));
                return;

            default:
                activity.authenticateWithBiometrics();
                return;
        }
    }

}
