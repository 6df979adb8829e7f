/*
 * Shows and edits a maintenance proposal: request id, project, address, description and the
 * material, labour and final totals. Tapping the project opens ProjectSearchActivity with request
 * code 1. Its result sets the project name, clears the address and calls loadProjectAddresses,
 * which sends the project id, session token and timestamp through RestClient. A successful reply's
 * Addresses array goes to setAddressListPicker, which makes focusing the address field open
 * ReportViolationAddressSearch with request code 2, and that result fills the address. Tapping the
 * request id asks the host activity for its existing-order dialog, and setData and clearData fill
 * or empty the form.
 */
package com.cyrarel.blackstonemanagement.maintenance_proposal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.MyUtils;
import com.cyrarel.blackstonemanagement.ProjectSearchActivity;
import com.cyrarel.blackstonemanagement.PropertyItem;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.ReportViolationAddressSearch;
import com.cyrarel.blackstonemanagement.RestClient;
import app.util.DialogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceFragment extends Fragment {
    private static final String TAG = "Blackstone";
    private EditText eMaintenanceId;
    private EditText eAddress;
    private EditText eProject;
    private EditText eDescription;
    private EditText eMaterialTotal;
    private EditText eLabourTotal;
    private EditText eFinalTotal;


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_maintenance_info, container, false);
        eLabourTotal = (EditText) rootView.findViewById(R.id.eLabourTotal);
        eFinalTotal = (EditText) rootView.findViewById(R.id.eFinalTotal);
        eMaterialTotal = (EditText) rootView.findViewById(R.id.eMaterialTotal);
        eMaintenanceId = (EditText) rootView.findViewById(R.id.eMaintenanceId);
        eMaintenanceId.setOnClickListener((v) -> {
            ((MaintenanceProposalActivity)getActivity()).showExistingOrderDialog();
        });
        eProject = (EditText) rootView.findViewById(R.id.eProject);
        eAddress = (EditText) rootView.findViewById(R.id.eAddress);
        eDescription= (EditText) rootView.findViewById(R.id.eDesc);
        setProjectListPicker();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private void setProjectListPicker() {
        Log.d(TAG, "Setting address list picker");
        eProject.setOnClickListener(null);
        eProject.setOnClickListener((view) -> {
            // Request code 1 marks a project pick in onActivityResult.
            startActivityForResult(new Intent(getActivity(), ProjectSearchActivity.class), 1);
        });
    }
    private void setAddressListPicker(String addrJsonString) {
        Log.d(TAG, "Setting address list picker");
        eProject.setOnFocusChangeListener(null);
        // The search opens when the address field gains focus rather than on click, and receives
        // the address array as a JSON string in the address_list extra.
        eAddress.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Intent intent = new Intent(getActivity(), ReportViolationAddressSearch.class);
                intent.putExtra("address_list", addrJsonString);
                startActivityForResult(intent, 2);
            }
        });
    }

    private void loadProjectAddresses(String projectID) {
        BlackstoneApp app = (BlackstoneApp) getActivity().getApplicationContext();
        RestClient restClient = new RestClient(app.getDomain(), app.getExternalDomain(), false);
        Map<String, String> post_data= new HashMap<String, String>();
        post_data.put("device", "android");
        post_data.put("ProjectID", projectID);
        post_data.put("token", app.getSessionId());
        // Seconds since the epoch, made by integer division, so 12345678 ms becomes "12345".
        post_data.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        Log.d(TAG, "ProjectID: " + projectID);
        ProgressDialog addrDownloadProgress = new ProgressDialog(getContext());
        addrDownloadProgress.setTitle("Downloading addresses...");
        addrDownloadProgress.setIndeterminate(true);
        // Touches outside do not dismiss the dialog; both the failure and the response callbacks
        // hide it.
        addrDownloadProgress.setCanceledOnTouchOutside(false);
        addrDownloadProgress.setMessage("please wait...");
        addrDownloadProgress.show();

        restClient.apiGetProjectAddressList(post_data, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "apiGetProjectAddressList: Failure: " + e.getMessage());
                // OkHttp runs these callbacks off the main thread, so UI work goes through
                // runOnUiThread, and a fragment with no attached activity skips it.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    if(addrDownloadProgress.isShowing())
                        addrDownloadProgress.hide();
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    if(addrDownloadProgress.isShowing())
                        addrDownloadProgress.hide();
                });
                // The body can be read only once, so the text is kept in res for the steps below.
                String res= response.body().string();
                if (res == null) {
                    Log.e(TAG, "No response");
                } else {
                    Log.d(TAG, "apiGetProjectAddressList: Success: " + res);
                    JSONObject response_json = null;
                    try {
                        response_json = new JSONObject(res);
                    } catch (JSONException e) {
                        Log.e(TAG, "Error response: " + e.getMessage());
                        return;
                    }
                    // A missing or non-array Addresses entry removes the address focus listener,
                    // so focusing the field no longer opens a search.
                    if(response_json.optJSONArray("Addresses") == null) {
                        Log.e(TAG, "No Address list.");
                        eAddress.setOnFocusChangeListener(null);
                        return;
                    }
                    JSONArray addressJSON = response_json.optJSONArray("Addresses");
                    // The array is turned back into a JSON string so it can travel as an intent
                    // extra.
                    setAddressListPicker(addressJSON.toString());
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){
                String projectName = data.getStringExtra("project_name");
                String projectID = data.getStringExtra("project_id");
                // The address load starts for the new project, and the address is cleared because
                // it belonged to the previous project.
                loadProjectAddresses(projectID);
                eProject.setText(projectName);
                eAddress.setText("");
            }
        }
        if (requestCode == 2) {
            if(resultCode == Activity.RESULT_OK){
                String address= data.getStringExtra("address");
                // Fills the address chosen in ReportViolationAddressSearch.
                eAddress.setText(address);
            }
        }
    }

    public void setData(String userData) {
        // All work is posted to the UI thread, so callers on background threads can use this, but
        // it needs an attached activity.
        getActivity().runOnUiThread(() -> {
            if (userData != null) {
            try {
                JSONObject json = new JSONObject(userData);
                eMaintenanceId.setText(json.optString("MaintenanceRequestID", ""));
                eAddress.setText(json.optString("Address1", ""));

                String projectId = json.optString("ProjectID", "");
                // The project is looked up from its id through MyUtils.getProject. If none is
                // found, an error dialog shows and the project, description and totals keep their
                // old text, though the id and address were already set.
                PropertyItem project = MyUtils.getProject(getContext(), projectId);
                if (project == null) {
                    DialogUtils.showErrorDialog(getActivity(), "Project not found", "");
                    return;
                }
                eProject.setText(project.getPropertyName());
                eDescription.setText(json.optString("DescriptionOfWork", ""));
                // optString returns the text "null" for a JSON null, which shows as 0.0; a missing
                // key gives "", which leaves the field empty. So {"MaterialsFee": null} shows 0.0
                // and {} shows nothing.
                if(json.optString("MaterialsFee", "").equals("null"))
                    eMaterialTotal.setText("0.0");
                else
                    eMaterialTotal.setText(json.optString("MaterialsFee", ""));
                if(json.optString("LaborFee", "").equals("null"))
                    eLabourTotal.setText("0.0");
                else
                    eLabourTotal.setText(json.optString("LaborFee", ""));
                if(json.optString("Fee", "").equals("null")) {
                    eFinalTotal.setText("0.0");
                } else {
                    eFinalTotal.setText(json.optString("Fee", ""));
                }

            } catch (JSONException e) {
                e.printStackTrace();;
            }
        }});
    }
    public void clearData() {
        // Empties all seven fields; the click and focus listeners, including any address picker,
        // stay in place.
        eMaintenanceId.setText("");
        eAddress.setText("");
        eProject.setText("");
        eDescription.setText("");
        eMaterialTotal.setText("");
        eLabourTotal.setText("");
        eFinalTotal.setText("");
    }

}
