/*
 * Shows the outcome of an access-code update on the activity stored in host.Z. Mode 0 shows an
 * error dialog; any other mode shows an approval notice whose OK button is handled by
 * SwitchDialogClickListener in mode 1. Both use the response's Message field when present.
 */
package app.callbacks;

import app.util.DialogUtils;

import android.app.AlertDialog;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalAccessCodesActivity;
import com.google.android.gms.internal.measurement.P1_2;

import app.ui.SwitchDialogClickListener;

import org.json.JSONObject;

public final class ResponseMessageTask implements Runnable {


    public final int mode;
    public final P1_2 host;
    public final JSONObject response;


    public ResponseMessageTask(P1_2 host, JSONObject response, int mode) {

        this.mode = mode;
        this.host = host;
        this.response = response;

    }


    @Override
    public final void run() {

        switch (mode) {

            case 0:
                host.getClass();
                // optString falls back to the given text when Message is missing.
                String message = this.response.optString("Message",
                        "An error occurred. Please try again later.");


                DialogUtils.showCloseDialog(((OwnerPortalAccessCodesActivity) host.Z),  "Error",
                        message);
                break;

            default:
                host.getClass();
                // host.Z must be an OwnerPortalAccessCodesActivity; the dialog is built on it, so
                // this must run on that activity's UI thread.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(((OwnerPortalAccessCodesActivity) host.Z));
                String responseMessage = this.response.optString("Message",
                        "Your code change has been sent to the Office Staff for approval. Please check back at a later time. Once you code is approved, it will display in your list.") ;
                alertDialog.setMessage(responseMessage);
                alertDialog.setPositiveButton("OK",
                        new SwitchDialogClickListener(1, host));

                alertDialog.create().show();
                break;
        }



    }

}
