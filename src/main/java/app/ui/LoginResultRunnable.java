/*
 * Runs the post-login step on a BlackstoneLoginActivity reached through a LoginHolder, chosen by
 * mode. Mode 0 either disables biometrics and goes straight to the office screen, or asks in a
 * non-cancelable dialog whether to turn biometrics on, leaving the answer to
 * LoginDialogClickListener. Mode 1 hides the biometric button, and any other mode opens the office
 * screen. Each path that starts the office activity also finishes the login activity, so Back does
 * not return to it.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.cyrarel.blackstonemanagement.BlackstoneLoginActivity;
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity;

import app.broadcast.LoginHolder;

/**
 * Runnable that runs after login, navigating to biometric setup or directly to the office screen,
 * or hiding the biometric button.
 */
public final class LoginResultRunnable implements Runnable {
    public final int mode;
    public final LoginHolder host;

    public LoginResultRunnable(LoginHolder host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // host.activity must be a BlackstoneLoginActivity, or the cast throws.
                BlackstoneLoginActivity activity = (BlackstoneLoginActivity) host.activity;
                if (!activity.biometricAvailable) { // Check if biometric is available
                    // Biometrics are recorded as disabled whenever they are reported unavailable,
                    // before the screen is left.
                    activity.app.setBiometricsEnabled(false);
                    Intent office = new Intent(activity, BlackstoneOfficeActivity.class);
                    // Start Office Activity
                    activity.startActivity(office);
                    activity.finish();

                } else {
                    // Show dialog for Biometric Authentication
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle("Biometric Authentication");
                    alert.setMessage("Do you want to turn on Biometric Authentication?");
                    // Not cancelable, so the user must pick Yes or No; LoginDialogClickListener
                    // receives mode 0 for Yes and 1 for No.
                    alert.setCancelable(false);
                    alert.setPositiveButton("Yes", new LoginDialogClickListener(activity, 0));
                    alert.setNegativeButton("No", new LoginDialogClickListener(activity, 1));
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
                break;
            }
            case 1: {
                BlackstoneLoginActivity dashboard = (BlackstoneLoginActivity) host.activity;
                dashboard.biometricButton.setVisibility(View.GONE);
                break;
            }
            default: {
                LoginHolder ref = host;
                BlackstoneLoginActivity activity = (BlackstoneLoginActivity) ref.activity;
                // Same navigation as mode 0's no-biometric path, but without changing the
                // biometric setting.
                Intent intent = new Intent(activity, BlackstoneOfficeActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
