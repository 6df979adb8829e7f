/*
 * Reacts to the outcome of an authentication attempt on the login screen: errors and failures show
 * a short toast, and completion posts task 12, which receives this callback, to the UI thread.
 */
package app.ui;

import android.widget.Toast;

import com.cyrarel.blackstonemanagement.BlackstoneLoginActivity;

import app.runner.TaskRunnable;
import app.util.AuthCallbackBase;

public final class LoginAuthCallback extends AuthCallbackBase
{
    public final BlackstoneLoginActivity activity;

    public LoginAuthCallback(BlackstoneLoginActivity blackstoneloginactivity)
    {
        activity = blackstoneloginactivity;
    }

    @Override
    public final void onError(CharSequence charsequence)
    {
        // Duration 0 is Toast.LENGTH_SHORT. The error text is appended after a fixed prefix.
        Toast.makeText(activity.getApplicationContext(), (new StringBuilder("Authentication error: ")).append(charsequence).toString(), 0).show();
    }

    @Override
    public final void onAuthFailed()
    {
        Toast.makeText(activity.getApplicationContext(), "Authentication failed", 0).show();
    }

    @Override
    public final void onComplete()
    {
        // Posting through runOnUiThread keeps the follow-up on the main thread, whichever thread
        // calls onComplete.
        activity.runOnUiThread(new TaskRunnable(12, this));
    }
}
