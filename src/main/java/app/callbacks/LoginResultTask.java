/*
 * Runnable that delivers an owner portal login response to OwnerPortalLoginActivity, read from the
 * Dispatcher's target field. Kind 0 treats the response as a success: it passes the response's
 * code back to the caller and closes the activity. Any other kind shows a close dialog with the
 * code as its message, or "Error" when the response has no code.
 */
package app.callbacks;

import app.util.DialogUtils;

import android.content.Intent;

import app.holder.Dispatcher;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;

import org.json.JSONObject;

public final class LoginResultTask implements Runnable {
    public final int kind;
    public final Dispatcher owner;
    public final JSONObject response;

    public LoginResultTask(Dispatcher holder, JSONObject response, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            default:
                Dispatcher holder = this.owner;
                String errorCode = this.response.optString("code", "Error");
                OwnerPortalLoginActivity ownerPortalLoginActivity = (OwnerPortalLoginActivity) holder.target;
                DialogUtils.showCloseDialog(ownerPortalLoginActivity, "", errorCode);
                return;

            case 0:
                Dispatcher ownerPayload = this.owner;
                Intent resultData = new Intent();
                resultData.putExtra("code", this.response.optString("code"));
                OwnerPortalLoginActivity ownerActivity = (OwnerPortalLoginActivity) ownerPayload.target;
                // -1 is Activity.RESULT_OK, so the launching screen receives a success result
                // carrying the code extra.
                ownerActivity.setResult(-1, resultData);
                ownerActivity.finish();
                return;
        }
    }
}
