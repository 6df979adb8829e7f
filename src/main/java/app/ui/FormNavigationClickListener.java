/*
 * Click handler for the multi-page pool pass request form. Step 0 validates the page at the
 * activity's tabPosition and copies its values into the shared static requestData map. It then
 * either advances one page or, on the last page, posts the whole map as a form request. Any other
 * step moves back one page. Each validation failure sets a field error or shows an alert, logs,
 * and returns without moving. Because the map accumulates across clicks, the final submission
 * carries keys that earlier pages put there.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import app.callback.MultiCallback;
import logging.LogHelper;

import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.R;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FormNavigationClickListener implements View.OnClickListener {
    /**
     * 0 means forward (validate, then advance or submit); any other value means back.
     */
    public final int step;
    /**
     * Supplies the pager, tabPosition, buttons, progress dialog, HTTP client and alert helper.
     * tabPosition is read and written directly, so this listener and the activity share one page
     * counter.
     */
    public final PoolPassRequestActivity activity;

    public FormNavigationClickListener(PoolPassRequestActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (step) {
            case 0:
                // The nested inequality chain is a dispatch on tabPosition. The innermost block
                // handles page 5, and each else further out handles pages 4, 3, 2, 1 and 0 in
                // turn.
                if (activity.tabPosition != 0) {
                    if (activity.tabPosition != 1) {
                        if (activity.tabPosition != 2) {
                            if (activity.tabPosition != 3) {
                                if (activity.tabPosition != 4) {
                                    if (activity.tabPosition != 5) {
                                        // A position outside 0 to 5 stops here, so it neither
                                        // advances nor submits.
                                        Log.e("PoolPassRequestActivity", "Error on form validation");
                                        return;
                                    }
                                    // Page 5 (payment). Views are found from the pager's root
                                    // view, so this page's layout must be attached for the lookups
                                    // to succeed.
                                    View root = activity.viewPager.getRootView();
                                    Spinner ddlPickupType = root.findViewById(R.id.ddlPickupType);
                                    EditText txtCCNum = root.findViewById(R.id.txtCCNum);
                                    EditText txtExpiration = root.findViewById(R.id.txtExpiration);
                                    EditText txtSecCode = root.findViewById(R.id.txtSecCode);
                                    EditText txtBillZip = root.findViewById(R.id.txtBillZip);
                                    // The card fields are required only when the pickup type text
                                    // is not exactly "In Person". They are checked in order, and a
                                    // zero result from e0_2.k on a field stops validation there,
                                    // so only the first failing field gets an error.
                                    if (!ddlPickupType.getSelectedItem().toString().equals("In Person")) {
                                        if (androidx.fragment.app.e0_2.k(txtCCNum) == 0) {
                                            txtCCNum.setError("Enter a valid value");
                                            Log.e("PoolPassRequestActivity", "Error on form validation");
                                            return;
                                        }
                                        if (androidx.fragment.app.e0_2.k(txtExpiration) == 0) {
                                            txtExpiration.setError("Enter a valid value");
                                            Log.e("PoolPassRequestActivity", "Error on form validation");
                                            return;
                                        }
                                        if (androidx.fragment.app.e0_2.k(txtSecCode) == 0) {
                                            txtSecCode.setError("Enter a valid value");
                                            Log.e("PoolPassRequestActivity", "Error on form validation");
                                            return;
                                        }
                                        if (androidx.fragment.app.e0_2.k(txtBillZip) == 0) {
                                            txtBillZip.setError("Enter a valid value");
                                            Log.e("PoolPassRequestActivity", "Error on form validation");
                                            return;
                                        }
                                    }
                                    // The spinner shows a description, but the map receives a
                                    // code. The "pool_pass_list" JSON array in default shared
                                    // preferences is scanned for the object whose Description
                                    // equals the selection, and its Value is taken. For example,
                                    // with [{"Description":"In Person","Value":"1"}] and "In
                                    // Person" selected, ddlPickupType becomes "1".
                                    final Map<String, String> requestData = PoolPassRequestActivity.requestData;
                                    String ddlPickupTypeString = ddlPickupType.getSelectedItem().toString();
                                    // Stays empty when the list is absent, has no match, or throws
                                    // during parsing. The empty string is still stored under
                                    // ddlPickupType.
                                    String ddlPickupTypeCode = "";
                                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.appContext);
                                    String poolPassListAsString = pref.getString("pool_pass_list", null);

                                    if (poolPassListAsString != null) {
                                        try {
                                            JSONArray jsArray = new JSONArray(poolPassListAsString);

                                            for (int i = 0; i < jsArray.length(); i++) {
                                                JSONObject tmp = (JSONObject) jsArray.get(i);
                                                if (ddlPickupTypeString.equals(tmp.getString("Description"))) {
                                                    ddlPickupTypeCode = tmp.getString("Value");
                                                    break;
                                                }
                                                // Only non-matching descriptions reach this log,
                                                // because a match breaks out first.
                                                Log.d("PoolPassRequestActivity", tmp.getString("Description"));
                                            }
                                        } catch (JSONException e) {
                                            // Unparsable text, or an entry missing Description or
                                            // Value, lands here. Since a match breaks out before
                                            // later entries are read, any JSONException leaves the
                                            // code empty.
                                            Log.e("PoolPassRequestActivity", "Improper JSON string");
                                        }
                                    } else {
                                        Log.e("PoolPassRequestActivity", "No pool pass list");
                                    }
                                    // Written even when empty, so the key is always present once
                                    // page 5 passes.
                                    requestData.put("ddlPickupType", ddlPickupTypeCode);

                                    // The card fields are passed on even for in-person pickup,
                                    // where they were not checked. The keys match their view
                                    // names.
                                    RequestUtils.putText(txtCCNum, requestData, "txtCCNum");
                                    RequestUtils.putText(txtExpiration, requestData, "txtExpiration");
                                    RequestUtils.putText(txtSecCode, requestData, "txtSecCode");
                                    RequestUtils.putText(txtBillZip, requestData, "txtBillZip");
                                } else {
                                    // Page 4 (photos). The grid's adapter must be an
                                    // ImageGridAdapter. An empty imagePaths list blocks the page
                                    // with an alert instead of a field error.
                                    final GridView galleryGridView = (GridView) activity.viewPager.getRootView().findViewById(R.id.imageGrid);
                                    final ImageGridAdapter adapter = (ImageGridAdapter) galleryGridView.getAdapter();
                                    if (adapter.imagePaths.size() == 0) {
                                        activity.showAlert(null, "Select at least one photo.", false);
                                        Log.e("PoolPassRequestActivity", "Error on form validation");
                                        return;
                                    }
                                    for (int i = 0; i < adapter.imagePaths.size(); i++) {
                                        final String path = adapter.imagePaths.get(i).toString();
                                        final String title = adapter.titles.get(i).toString();
                                        final File f = new File(path);
                                        final String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                                        final Date created = new Date(f.lastModified());
                                    }
                                }
                            } else {
                                // Page 3 (contact). Name, phone and email are validated in that
                                // order, and each is stored as soon as it passes. A later failure
                                // therefore leaves the earlier keys already in requestData.
                                View root = activity.viewPager.getRootView();
                                final EditText txtName = root.findViewById(R.id.txtName);
                                final String txtNameString = txtName.getText().toString();
                                if (txtNameString.length() == 0) {
                                    txtName.setError("Enter a valid value");
                                    Log.e("PoolPassRequestActivity", "Error on form validation");
                                    return;
                                }
                                PoolPassRequestActivity.requestData.put("txtName", txtNameString);
                                // currentName is a static on the activity, kept in step with the
                                // txtName entry in the map.
                                PoolPassRequestActivity.currentName = txtNameString;

                                final EditText txtExplanation = root.findViewById(R.id.txtExplanation);
                                // Explanation is optional and is stored even when empty.
                                PoolPassRequestActivity.requestData.put("txtExplanation", txtExplanation.getText().toString());

                                final EditText txtPhone = root.findViewById(R.id.txtPhone);
                                final String txtPhoneString = txtPhone.getText().toString();
                                // An empty phone fails first. Otherwise the text must pass
                                // Android's isGlobalPhoneNumber format test before it is stored.
                                if (txtPhoneString.length() == 0 || !PhoneNumberUtils.isGlobalPhoneNumber(txtPhoneString)) {
                                    txtPhone.setError("Enter a valid value");
                                    Log.e("PoolPassRequestActivity", "Error on form validation");
                                    return;
                                }
                                PoolPassRequestActivity.requestData.put("txtPhone", txtPhoneString);

                                final EditText txtEmail = root.findViewById(R.id.txtEmail);
                                final String txtEmailString = txtEmail.getText().toString();
                                if (txtEmailString.length() == 0) {
                                    txtEmail.setError("Enter a valid value");
                                    Log.e("PoolPassRequestActivity", "Error on form validation");
                                    return;
                                }
                                // An empty address and a malformed one get different messages. The
                                // format check needs the whole string to match
                                // Patterns.EMAIL_ADDRESS, not just a part of it.
                                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(txtEmailString).matches()) {
                                    txtEmail.setError("Enter a valid email");
                                    Log.e("PoolPassRequestActivity", "Error on form validation");
                                    return;
                                }
                                PoolPassRequestActivity.requestData.put("txtEmail", txtEmailString);
                            }
                        } else {
                            View root = activity.viewPager.getRootView();
                            EditText txtMailingAddress1 = root.findViewById(R.id.txtMailingAddress1);
                            EditText txtMailingAddress2 = root.findViewById(R.id.txtMailingAddress2);
                            EditText txtMailingCity = root.findViewById(R.id.txtMailingCity);
                            Spinner ddlState = root.findViewById(R.id.ddlState);
                            EditText txtZip = root.findViewById(R.id.txtZip);

                            if (androidx.fragment.app.e0_2.k(txtMailingAddress1) == 0) {
                                txtMailingAddress1.setError("Enter a valid value");
                                Log.e("PoolPassRequestActivity", "Error on form validation");
                                return;
                            }
                            final String txtMailingAddress2String = txtMailingAddress2.getText().toString();
                            if (txtMailingCity.getText().toString().length() == 0) {
                                txtMailingCity.setError("Enter a valid value");
                                Log.e("PoolPassRequestActivity", "Error on form validation");
                                return;
                            }
                            Log.d("PoolPassRequestActivity", "Selected state = " + ddlState.getSelectedItem().toString());
                            if (txtZip.getText().toString().length() == 0) {
                                txtZip.setError("Enter a valid value");
                                Log.e("PoolPassRequestActivity", "Error on form validation");
                                return;
                            }

                            Log.d("PoolPassRequestActivity", "Selected state: " + ddlState.getSelectedItem().toString());
                            // Spinner position 0 counts as no state chosen. This check runs after
                            // the text fields, so a missing zip is reported before a missing
                            // state.
                            if (ddlState.getSelectedItemPosition() == 0) {
                                activity.showAlert(null, "Select a state.", false);
                                Log.e("PoolPassRequestActivity", "Error on form validation");
                                return;
                            }

                            // Map keys differ from view ids here: the mailing fields go in as
                            // txtAddress1, txtAddress2 and txtCity.
                            RequestUtils.putText(txtMailingAddress1, PoolPassRequestActivity.requestData, "txtAddress1");
                            RequestUtils.putText(txtMailingAddress2, PoolPassRequestActivity.requestData, "txtAddress2");
                            RequestUtils.putText(txtMailingCity, PoolPassRequestActivity.requestData, "txtCity");

                            final Map<String, String> requestData = PoolPassRequestActivity.requestData;
                            // Same lookup as the pickup type, but against "state_list". The
                            // spinner shows FullName and the map gets the matching Abbreviation.
                            // For example, "Texas" becomes "TX" if the list holds
                            // {"FullName":"Texas","Abbreviation":"TX"}.
                            String ddlStateString = ddlState.getSelectedItem().toString();
                            String ddlStateCode = "";

                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.appContext);
                            String stateListAsString = pref.getString("state_list", null);

                            if (stateListAsString != null) {
                                try {
                                    JSONArray jsArray = new JSONArray(stateListAsString);
                                    for (int i = 0; i < jsArray.length(); i++) {
                                        JSONObject tmp = (JSONObject) jsArray.get(i);
                                        if (ddlStateString.equals(tmp.getString("FullName"))) {
                                            ddlStateCode = tmp.getString("Abbreviation");
                                            break;
                                        }
                                        Log.d("PoolPassRequestActivity", tmp.getString("FullName"));
                                    }
                                } catch (JSONException e) {
                                    Log.e("PoolPassRequestActivity", "Improper JSON string");
                                }
                            } else {
                                Log.e("PoolPassRequestActivity", "No state list");
                            }
                            // With no list, no match, or a parse error, ddlState is stored as an
                            // empty string.
                            requestData.put("ddlState", ddlStateCode);

                            RequestUtils.putText(txtZip, PoolPassRequestActivity.requestData, "txtZip");
                        }
                    } else {
                        // Page 1 (community). The list adapter must be a CommunityListAdapter, and
                        // its selectedPosition indexes into its items.
                        final ListView communityListView = (ListView) activity.viewPager.getRootView().findViewById(R.id.communityListView);
                        CommunityListAdapter communityAdapter = (CommunityListAdapter) communityListView.getAdapter();
                        int selectedPosition = communityAdapter.selectedPosition;
                        PropertyItem selectedProperty;
                        // A negative selectedPosition means nothing is chosen, which leads to the
                        // "Select a community." alert below.
                        if (selectedPosition < 0) {
                            selectedProperty = null;
                        } else {
                            selectedProperty = (PropertyItem) communityAdapter.items.get(selectedPosition);
                        }

                        if (selectedProperty == null) {
                            activity.showAlert(null, "Select a community.", false);
                            Log.e("PoolPassRequestActivity", "Error on form validation");
                            return;
                        }

                        LogHelper.appendAndLog(new StringBuilder("Selected Item: ").append(selectedProperty.name).append(" id: "),
                                selectedProperty.id, "PoolPassRequestActivity");
                        // The numeric id is stored as a string by concatenating it with "". The
                        // display name goes under communityName.
                        PoolPassRequestActivity.requestData.put("ddlProjectID", "" + selectedProperty.id);
                        PoolPassRequestActivity.requestData.put("communityName", selectedProperty.name);

                        // Load the form notice for the selected community
                        HashMap<String, String> params = new HashMap<>();
                        androidx.fragment.app.e0_2.z(new StringBuilder(), selectedProperty.id, "", params, "ProjectID");
                        params.put("FormName", "Pool_pass_Request");

                        // A client derived from activity.httpClient through e0_2.p and e0_2.q is
                        // used for this call, with connect and read timeouts of three minutes
                        // each.
                        OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(activity.httpClient);
                        OkHttpClient client = androidx.fragment.app.e0_2.q(builder.connectTimeout(3L, TimeUnit.MINUTES)
                                .readTimeout(3L, TimeUnit.MINUTES));

                        // The dialog is made non-cancelable before it is shown, so the user cannot
                        // dismiss it while the notice request is in flight.
                        activity.progressDialog.setCancelable(false);
                        activity.progressDialog.setMessage("fetching notice...");
                        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        activity.progressDialog.show();

                        // TaskDispatcher2 with mode 0 and the activity receives the FormAlerts
                        // response. The query parameters carry ProjectID and FormName.
                        Callback alertResponseCallback = new TaskDispatcher2(0, activity);
                        Request request = RestClient.buildGetRequest(
                                "https://portal.example/api/appdata.aspx?Request_Type=FormAlerts", params);

                        // enqueue returns at once and OkHttp runs the call on its own thread. This
                        // method then returns without advancing, so page 1 never reaches the page
                        // change below.
                        client.newCall(request).enqueue(alertResponseCallback);
                        Log.e("PoolPassRequestActivity", "Error on form validation");
                        return;
                    }
                } else {
                    View root = activity.viewPager.getRootView();

                    // Page 0 (agreements). All four checkboxes are required.
                    final CheckBox chkAgreement1 = root.findViewById(R.id.chkAgreement1);
                    final CheckBox chkAgreement2 = root.findViewById(R.id.chkAgreement2);
                    final CheckBox chkAgreement3 = root.findViewById(R.id.chkAgreement3);
                    final CheckBox chkAgreement4 = root.findViewById(R.id.chkAgreement4);

                    // A single alert covers any unchecked box; no individual checkbox is marked.
                    if (!chkAgreement1.isChecked() || !chkAgreement2.isChecked() || !chkAgreement3.isChecked() || !chkAgreement4.isChecked()) {
                        activity.showAlert(null, "Please agree to listed agrements.", false);
                        Log.e("PoolPassRequestActivity", "Error on form validation");
                        return;
                    }
                }

                Log.d("PoolPassRequestActivity", "OK. form validation");

                // Pages 0, 2, 3 and 4 reach this point when they pass. The pager item and
                // tabPosition move forward together, and they must stay equal because validation
                // dispatches on tabPosition, not on the pager. For example, passing page 2 sets
                // both to 3.
                if (activity.tabPosition != 5) {
                    activity.viewPager.setCurrentItem(activity.tabPosition + 1);
                    activity.tabPosition += 1;
                    LogHelper.appendAndLog(new StringBuilder("tab position: "), activity.tabPosition, "PoolPassRequestActivity");

                    // ActivityRunnable mode 2 is posted to the UI thread only while the back
                    // button is GONE, which the back branch sets on returning to page 0.
                    if (activity.backButton.getVisibility() == View.GONE) {
                        activity.runOnUiThread(new ActivityRunnable(2, activity));
                    }
                } else {
                    // Page 5 passed. The accumulated map gains device=android and is submitted as
                    // a whole.
                    PoolPassRequestActivity.requestData.put("device", "android");
                    // Only the field names are logged; the values include card details
                    Log.d("PoolPassRequestActivity", PoolPassRequestActivity.requestData.keySet().toString());

                    // A separate non-cancelable, indeterminate dialog blocks the screen for the
                    // submission. It is handed to MultiCallback mode 23 along with the activity.
                    ProgressDialog pd = new ProgressDialog(activity);
                    pd.setMessage("Please wait... ");
                    pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    pd.setIndeterminate(true);
                    pd.setCancelable(false);
                    pd.show();

                    OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(activity.httpClient);
                    OkHttpClient client = androidx.fragment.app.e0_2.q(builder.connectTimeout(3L, TimeUnit.MINUTES)
                            .readTimeout(3L, TimeUnit.MINUTES));
                    Callback callback = new MultiCallback(23, activity, pd, false);

                    // buildFormRequest is given requestData cast to HashMap, so the map must be a
                    // HashMap at runtime or this line throws ClassCastException.
                    Request request = RestClient.buildFormRequest("https://portal.example/api/AddPoolPass.aspx", (HashMap)
                            PoolPassRequestActivity.requestData);
                    client.newCall(request).enqueue(callback);
                }
                break;

            default:
                // Back does nothing on page 0 and runs no validation, so values already in
                // requestData are kept. Otherwise the pager and tabPosition step back together,
                // for example from 3 to 2.
                if (activity.tabPosition != 0) {
                    activity.viewPager.setCurrentItem(activity.tabPosition - 1);
                    activity.tabPosition -= 1;
                    LogHelper.appendAndLog(new StringBuilder("tab position: "), activity.tabPosition, "PoolPassRequestActivity");

                    // Hiding the back button on page 0 is what lets a later forward step show it
                    // again through the GONE check above.
                    if (activity.tabPosition == 0) {
                        activity.backButton.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
