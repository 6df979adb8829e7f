/*
 * Handles a button of a dialog on the login screen. Every mode cancels the dialog, opens the
 * office screen and finishes the login activity; mode 0 also turns on biometric login first.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyrarel.blackstonemanagement.BlackstoneLoginActivity;
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity;

public final class LoginDialogClickListener
        implements DialogInterface.OnClickListener
{
    public final int mode;
    public final BlackstoneLoginActivity activity;

    public LoginDialogClickListener(BlackstoneLoginActivity blackstoneloginactivity, int i)
    {
        mode = i;
        activity = blackstoneloginactivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
        switch (mode) {
            default:
                activity.startActivity(new Intent(activity, BlackstoneOfficeActivity.class));
                break;

            case 0: // '\0'
                // The biometrics setting is saved before the next screen starts; other modes leave
                // it unchanged.
                activity.app.setBiometricsEnabled(true);
                activity.startActivity(new Intent(activity, BlackstoneOfficeActivity.class));
                break;
        }
        // Finishing removes the login screen, so going back from the office screen does not return
        // to it.
        activity.finish();
    }
}
