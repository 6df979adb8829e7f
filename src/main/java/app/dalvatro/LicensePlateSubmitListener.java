/*
 * Handles the confirm button of a license plate dialog. For "Add" the plate comes from the trimmed
 * input field; for any other operation it is the existingPlate passed in. An empty plate sets an
 * error on the input. Otherwise the loading layout is shown and the list layout hidden. "Add" then
 * hands off to the activity's submitLicense, and "Remove" sends a GET request with the session ID,
 * plate and OS, routing the result to LicensePlateCallback with action 1.
 */
package app.dalvatro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.e0_2;

import app.base.AppDialog;
import app.ui.RequestUtils;
import app.ui.RestClient;

import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class LicensePlateSubmitListener implements View.OnClickListener {

    public final DalvaTroActivity activity;
    public final String operation;

    public final EditText plateInput;
    public final String existingPlate;

    public final LinearLayout listLayout, loadingLayout;
    public final AppDialog dialog;

    public LicensePlateSubmitListener(
            DalvaTroActivity activity,
            String operation,
            EditText plateInput,
            String existingPlate,
            LinearLayout loadingLayout,
            LinearLayout listLayout,
            AppDialog dialog
    ) {
        this.activity = activity;
        this.operation = operation;
        this.plateInput = plateInput;
        this.existingPlate = existingPlate;
        this.listLayout = listLayout;
        this.loadingLayout = loadingLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // operation must not be null. For any operation other than "Add", existingPlate must not
        // be null either, since isEmpty is called on it next.
        String licensePlate = operation.equals("Add")
                ? RequestUtils.getTrimmedText(plateInput)
                : existingPlate;

        if (licensePlate.isEmpty()) {

            // With a non-"Add" operation the error still goes on plateInput, even though the plate
            // came from existingPlate.
            plateInput.setError("License plate is required");

        } else {

            // The layouts switch before the request goes out. The callback receives loadingLayout
            // so the follow-up tasks can act on it.
            loadingLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);

            // An operation other than "Add" or "Remove" only switches the layouts and sends
            // nothing.
            if ("Add".equals(operation)) {

                activity.submitLicense(licensePlate, dialog, loadingLayout);

            } else if ("Remove".equals(operation)) {

                String REMOVE_URL =
                        "https://www.property-portal.example/api/portaldata.aspx?Request_Type=RemoveLicensePlate";

                // Builds a client from a builder obtained through activity.app, with connect and
                // read timeouts of three minutes each.
                OkHttpClient client =
                        e0_2.q(
                                e0_2.p(
                                                activity.app)
                                        .connectTimeout(3, TimeUnit.MINUTES)
                                        .readTimeout(3, TimeUnit.MINUTES));

                // The session ID is sent along with the plate to the removal endpoint.
                HashMap<String, String> params = new HashMap<>();
                params.put("SessionID", activity.sessionId);
                params.put("LicensePlate", licensePlate);
                params.put("OS", "Android");

                Request request = RestClient.buildGetRequest(REMOVE_URL, params);

                // enqueue returns at once. With action 1, a failure posts CallbackTask code 24 and
                // a response posts UiAction code 3.
                client.newCall(request).enqueue(
                        new LicensePlateCallback(
                                activity,
                                loadingLayout,
                                dialog,
                                1
                        )
                );

            }

        }

    }

}
