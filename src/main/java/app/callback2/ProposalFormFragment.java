/*
 * Builds the first proposal page and chains two searches. Tapping the project field opens the
 * project search; its result sets the project and requests that project's addresses. Once the
 * addresses arrive, the address field opens the address search over them. Both search results come
 * back through z under request codes 1 and 2.
 */
package app.callback2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.u_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.ProjectSearchActivity;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.ReportViolationAddressSearch;
import com.cyrarel.blackstonemanagement.RestClient;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page 0 of a maintenance proposal: the maintenance order, its project and address, the work and
 * the totals. The project is picked in the project search (request code 1); its addresses are
 * then loaded, and the address is picked among them in the address search (request code 2).
 */
public class ProposalFormFragment extends u_2 {
    public BlackstoneApp app;
    public EditText maintIdField;
    public EditText addressField;
    public EditText projectField;
    public EditText descriptionField;
    public EditText materialTotalField;
    public EditText laborTotalField;
    public EditText finalTotalField;
    /**
     * Set only from the project search's result, so it stays null when the project field was
     * filled another way.
     */
    public String projectId;

    @Override
    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_info, container, false);
        // The application context cast to the app class, which supplies the domains for the REST
        // client.
        app = (BlackstoneApp) n().getApplicationContext();
        maintIdField = view.findViewById(R.id.eMaintenanceId);
        addressField = view.findViewById(R.id.eAddress);
        projectField = view.findViewById(R.id.eProject);
        descriptionField = view.findViewById(R.id.eDesc);
        materialTotalField = view.findViewById(R.id.eMaterialTotal);
        laborTotalField = view.findViewById(R.id.eLabourTotal);
        finalTotalField = view.findViewById(R.id.eFinalTotal);
        projectField.setOnClickListener(v -> startActivityForResult(new Intent(l(), ProjectSearchActivity.class), 1));
        return view;
    }

    @Override
    public void z(int requestCode, int resultCode, Intent data) {
        // A cancelled search, or one with no data, changes nothing, so the fields keep their
        // earlier values.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            projectField.setText(data.getStringExtra("project_name"));
            projectId = data.getStringExtra("project_id");
            // Starts the address request for the new project; a later pick starts another one, and
            // its reply replaces the address field's listener.
            loadProjectAddresses(projectId);
        } else if (requestCode == 2) {
            addressField.setText(data.getStringExtra("address"));
        }
    }

    /** Loads the project's unit addresses; once in, the address field opens the address search over them. */
    private void loadProjectAddresses(String projectId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device", "android");
        params.put("ProjectID", projectId);
        // Current time in whole seconds, e.g. 12345678 ms gives 12345.
        params.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        new RestClient(app.getDomain(), app.getExternalDomain(), false).apiGetProjectAddressList(params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged. The address field keeps whatever click listener
                // it had: none before the first successful load, otherwise the one from an earlier
                // project.
                Log.e("MaintenanceProposal", "apiGetProjectAddressList: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONArray addresses;
                try {
                    // optJSONArray gives null when Addresses is absent or not an array, which the
                    // check below handles.
                    addresses = new JSONObject(response.body().string()).optJSONArray("Addresses");
                } catch (JSONException e) {
                    Log.e("MaintenanceProposal", "Error response: " + e.getMessage());
                    return;
                }
                if (addresses == null) {
                    Log.e("MaintenanceProposal", "No Address list.");
                    return;
                }
                // Serialized here so each listener carries its own snapshot of the list as an
                // intent extra.
                String list = addresses.toString();
                // Setting the listener is posted to the UI thread, since this callback runs on the
                // network thread.
                l().runOnUiThread(() -> addressField.setOnClickListener(v -> {
                    Intent intent = new Intent(l(), ReportViolationAddressSearch.class);
                    intent.putExtra("address_list", list);
                    startActivityForResult(intent, 2);
                }));
            }
        });
    }
}
