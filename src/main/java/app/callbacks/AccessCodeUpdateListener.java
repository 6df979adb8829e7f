/*
 * Handles the confirm button of a dialog that edits one access code: it reads the typed code,
 * shows an "updating..." progress dialog and queues an asynchronous updateAccessCode request. The
 * request carries the code id, the new code, the activity's session id and the OS name. Its
 * response goes to a P1_2 callback built with the hosting activity and that progress dialog, and
 * the edit dialog closes as soon as the request is queued.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalAccessCodesActivity;
import com.google.android.gms.internal.measurement.P1_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.TaskDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class AccessCodeUpdateListener implements DialogInterface.OnClickListener {

    public final TaskDispatcher host;


    public final EditText codeInput;
    public final int codeId;


    public AccessCodeUpdateListener(TaskDispatcher host, int codeId, EditText codeInput) {
        this.host = host;
        this.codeId = codeId;
        this.codeInput = codeInput;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        host.getClass();
        String newCode = codeInput.getText().toString();

        int result = OwnerPortalAccessCodesActivity.DEFAULT_VALUE;
        // host.target must be an OwnerPortalAccessCodesActivity; any other object makes this cast
        // throw ClassCastException before a dialog is shown or a request is made.
        OwnerPortalAccessCodesActivity activity = ((OwnerPortalAccessCodesActivity) host.target);

        activity.getClass();

        ProgressDialog updateAccessCode;
        updateAccessCode = new ProgressDialog(activity);
        updateAccessCode.setMessage("updating...");
        updateAccessCode.show();


            activity.app.getClass();
            OkHttpClient.Builder builder = e0_2.p(activity.app);

            // Connect and read timeouts are each set to three minutes on the builder before e0_2.q
            // turns it into the client used below.
            OkHttpClient okHttpClient = e0_2.q(builder.connectTimeout(3, TimeUnit.MINUTES)
                  .readTimeout(3, TimeUnit.MINUTES));


        HashMap<String, String> params = new HashMap<>();

        StringBuilder sb = new StringBuilder();
        e0_2.z(sb, codeId,"", params, "CodeID");
        params.put("NewCode", newCode);
        params.put("SessionID", activity.sessionId);
        params.put("OS", "Android");

            P1_2 callback = new P1_2(16, activity, updateAccessCode,  false);


        Request build = RestClient.buildGetRequest("https://portal-api.example/api/portaldata.aspx?Request_Type=updateAccessCode", params);

            // enqueue returns at once and delivers the result on an OkHttp background thread, so
            // the dismiss below runs before any response arrives.
            okHttpClient.newCall(build).enqueue(callback);

             dialogInterface.dismiss();

    }
}
