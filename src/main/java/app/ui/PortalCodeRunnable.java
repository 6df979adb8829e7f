package app.ui;

import android.widget.Toast;

import com.cyrarel.blackstonemanagement.HomeViewActivity;

/**
 * Runs on the UI thread when a one-time code is not accepted: kind 0 the server refused the code,
 * kind 1 its reply could not be read, any other kind the request failed.
 */
public final class PortalCodeRunnable implements Runnable {
    public final int kind;
    public final CallbackHandler owner;

    public PortalCodeRunnable(CallbackHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        HomeViewActivity activity = (HomeViewActivity) owner.target;
        switch (kind) {
            case 0:
                Toast.makeText(activity, "Invalid code, please try again", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity, "Failed to parse response", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity, "Failed to verify code", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
