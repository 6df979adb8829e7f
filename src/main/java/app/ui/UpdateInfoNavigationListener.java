/*
 * Drives a five-tab form on UpdateInfoActivity: kind 0 handles the next button and any other kind
 * handles the back button. Next checks the fields on the tab given by tabPosition, records the
 * accepted values in the static tabCache map and moves the pager one tab forward. On tab 4 it
 * instead sends everything gathered in tabCache to the update endpoint. Tab 0 records the chosen
 * community and starts a notice request instead of advancing here. Back moves the pager and
 * tabPosition down together and hides the back button on reaching tab 0.
 */
package app.ui;

import android.app.ProgressDialog;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;

import logging.LogHelper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class UpdateInfoNavigationListener implements View.OnClickListener {
    public final int kind;
    /**
     * The activity owns the pager, tabPosition, both dialogs' host and the back button that this
     * listener reads and changes. tabCache is static on its class, so it is shared by every
     * listener instance.
     */
    public final com.cyrarel.blackstonemanagement.UpdateInfoActivity activity;

    public UpdateInfoNavigationListener(com.cyrarel.blackstonemanagement.UpdateInfoActivity updateInfoActivity, int kind) {
        this.kind = kind;
        this.activity = updateInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UpdateInfoActivity updateInfoActivity = this.activity;
                // selectedItem is shared by two tabs. Tab 2 logs it as the fallback when no mail
                // state is chosen, and tab 4 builds the communication type in it. It starts empty
                // on each click.
                String selectedItem = "";
                // Leaving this block early means the current tab did not pass validation
                formValidation: {
                    // Every case either leaves formValidation, which skips to the error log at the
                    // end, or breaks out of this inner switch, which reaches the advance or submit
                    // step below it.
                    switch (updateInfoActivity.tabPosition) {
                        case 0:
                            // Views are found from the pager's root view, so their ids must be
                            // unique across all tab layouts. A missing id yields null, and the
                            // call that follows then throws.
                            ListView lvCommunity = (ListView) updateInfoActivity.viewPager.getRootView().findViewById(R.id.lvCommunity);
                            CommunityListAdapter communityListAdapter = (CommunityListAdapter) lvCommunity.getAdapter();
                            int selectedPosition = communityListAdapter.selectedPosition;
                            // A negative selectedPosition means no row is picked, so item is null
                            // and the user gets the "Select a community." alert instead of a
                            // request.
                            PropertyItem item = selectedPosition < 0 ? (PropertyItem) null : (PropertyItem) communityListAdapter.items.get(selectedPosition);
                            if (item != null) {
                                LogHelper.logBuilder(new StringBuilder("Selected Item: ").append(item.name).append(" id: "), item.id, "UpdateInfoActivity");
                                // projectId and communityName are recorded before the request
                                // starts, so later steps see the chosen community even while the
                                // reply is pending.
                                UpdateInfoActivity.projectId = item.id;
                                androidx.fragment.app.e0_2.z(new StringBuilder(), item.id, "", UpdateInfoActivity.tabCache, "ddlProject");
                                UpdateInfoActivity.tabCache.put("communityName", item.name);
                                HashMap requestParams = new HashMap();
                                androidx.fragment.app.e0_2.z(new StringBuilder(), item.id, "", requestParams, "ProjectID");
                                requestParams.put("FormName", "Update_my_info");
                                // Style 0 is the spinner style. The dialog is made non-cancelable
                                // before show, so the user cannot close it while the request runs,
                                // and nothing in this method closes it.
                                updateInfoActivity.progressDialog.setCancelable(false);
                                updateInfoActivity.progressDialog.setMessage("fetching notice...");
                                updateInfoActivity.progressDialog.setProgressStyle(0);
                                updateInfoActivity.progressDialog.show();
                                OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(updateInfoActivity.blackstoneApp);
                                TimeUnit unit = TimeUnit.MINUTES;
                                // Connect and read timeouts are both three minutes, so a slow
                                // server can keep the dialog up that long for each phase.
                                OkHttpClient client = androidx.fragment.app.e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
                                String url = "https://portal.example/api/appdata.aspx?Request_Type=FormAlerts";
                                // enqueue runs the call on OkHttp's threads and returns at once.
                                // ApiCallbackHandler with kind 6 receives the reply.
                                client.newCall(RestClient.buildGetRequest(url, requestParams)).enqueue(new app.api.ApiCallbackHandler(6, activity));
                            } else {
                                updateInfoActivity.showAlert((String) null, "Select a community.", false);
                            }
                            // Tab 0 always leaves formValidation, even after starting the request,
                            // so it never reaches the advance step below.
                            break formValidation;
                        case 1:
                            View rootView = updateInfoActivity.viewPager.getRootView();
                            EditText etFirstName = (EditText) rootView.findViewById(R.id.etFirstName);
                            EditText etLastName = (EditText) rootView.findViewById(R.id.etLastName);
                            EditText etPropAddress1 = (EditText) rootView.findViewById(R.id.etPropAddress1);
                            EditText etPropAddress2 = (EditText) rootView.findViewById(R.id.etPropAddress2);
                            EditText etPropCity = (EditText) rootView.findViewById(R.id.etPropCity);
                            Spinner propStateSpinner = (Spinner) rootView.findViewById(R.id.propStateSpinner);
                            EditText etPropZipCode = (EditText) rootView.findViewById(R.id.etPropZipCode);
                            // Fields are checked top to bottom. The first failure sets an error on
                            // that field and stops, so only one field is flagged per press. The
                            // second address line has no check and may be empty.
                            if (androidx.fragment.app.e0_2.k(etFirstName) == 0) {
                                etFirstName.setError("Enter a valid value");
                                break formValidation;
                            } else if (androidx.fragment.app.e0_2.k(etLastName) == 0) {
                                etLastName.setError("Enter a valid value");
                                break formValidation;
                            } else if (androidx.fragment.app.e0_2.k(etPropAddress1) == 0) {
                                etPropAddress1.setError("Enter a valid value");
                                break formValidation;
                            } else {
                                String text = etPropAddress2.getText().toString();
                                // City and zip are rejected only when completely empty, because
                                // the check compares text length, so a value of spaces passes.
                                if (etPropCity.getText().toString().length() == 0) {
                                    etPropCity.setError("Enter a valid value");
                                    break formValidation;
                                } else {
                                    Log.d("UpdateInfoActivity", "Selected state = " + propStateSpinner.getSelectedItem().toString());
                                    if (etPropZipCode.getText().toString().length() == 0) {
                                        etPropZipCode.setError("Enter a valid value");
                                        break formValidation;
                                    } else {
                                        String str3 = "UpdateInfoActivity";
                                        StringBuilder sb2 = new StringBuilder();
                                        sb2.append("Selected state: ");
                                        sb2.append(propStateSpinner.getSelectedItem().toString());
                                        String text2 = sb2.toString();
                                        Log.d(str3, text2);
                                        // Position 0 of the state spinner counts as no choice. It
                                        // is rejected with an alert rather than a field error,
                                        // since a Spinner has no setError.
                                        if (propStateSpinner.getSelectedItemPosition() == 0) {
                                            updateInfoActivity.showAlert((String) null, "Select a state.", false);
                                            break formValidation;
                                        } else {
                                            // These e0_2.s calls run only after every check on
                                            // this tab has passed, so a failed press writes none
                                            // of them.
                                            androidx.fragment.app.e0_2.s(etFirstName, UpdateInfoActivity.tabCache, "txtFirstName");
                                            androidx.fragment.app.e0_2.s(etLastName, UpdateInfoActivity.tabCache, "txtLastName");
                                            androidx.fragment.app.e0_2.s(etPropAddress1, UpdateInfoActivity.tabCache, "txtPropAddress1");
                                            androidx.fragment.app.e0_2.s(etPropAddress2, UpdateInfoActivity.tabCache, "txtPropAddress2");
                                            androidx.fragment.app.e0_2.s(etPropCity, UpdateInfoActivity.tabCache, "txtPropCity");
                                            HashMap map = UpdateInfoActivity.tabCache;
                                            // The state is stored as the abbreviation that
                                            // getStateAbbreviation returns for the spinner's
                                            // displayed text, not as that text.
                                            String state = updateInfoActivity.getStateAbbreviation(propStateSpinner.getSelectedItem().toString());
                                            map.put("ddlPropState", state);
                                            androidx.fragment.app.e0_2.s(etPropZipCode, UpdateInfoActivity.tabCache, "txtPropZipCode");
                                            // This break leaves only the inner switch, so a tab 1
                                            // that passes every check goes on to the advance step.
                                            break;
                                        }
                                    }
                                }
                            }
                        case 2:
                            View rootView2 = updateInfoActivity.viewPager.getRootView();
                            EditText etMailAddress1 = (EditText) rootView2.findViewById(R.id.etMailAddress1);
                            EditText etMailAddress2 = (EditText) rootView2.findViewById(R.id.etMailAddress2);
                            EditText etMailCity = (EditText) rootView2.findViewById(R.id.etMailCity);
                            Spinner mailStateSpinner = (Spinner) rootView2.findViewById(R.id.mailStateSpinner);
                            EditText etMailZipCode = (EditText) rootView2.findViewById(R.id.etMailZipCode);
                            // The log shows an empty string when mail state position 0 is
                            // selected, because selectedItem is still empty at this point.
                            LogHelper.logValue("Selected state = ",
                                    mailStateSpinner.getSelectedItemPosition() != 0 ? mailStateSpinner.getSelectedItem().toString() : selectedItem,
                                    "UpdateInfoActivity");
                            // Tab 2 runs no checks and always reaches the advance step. The mail
                            // state is looked up for whatever row is selected, position 0
                            // included.
                            androidx.fragment.app.e0_2.s(etMailAddress1, UpdateInfoActivity.tabCache, "txtMailAddress1");
                            androidx.fragment.app.e0_2.s(etMailAddress2, UpdateInfoActivity.tabCache, "txtMailAddress2");
                            androidx.fragment.app.e0_2.s(etMailCity, UpdateInfoActivity.tabCache, "txtMailCity");
                            HashMap map2 = UpdateInfoActivity.tabCache;
                            String state2 = updateInfoActivity.getStateAbbreviation(mailStateSpinner.getSelectedItem().toString());
                            map2.put("ddlMailState", state2);
                            androidx.fragment.app.e0_2.s(etMailZipCode, UpdateInfoActivity.tabCache, "txtMailZipCode");
                            break;
                        case 3:
                            View rootView3 = updateInfoActivity.viewPager.getRootView();
                            EditText editText = (EditText) rootView3.findViewById(R.id.etRentalName);
                            EditText editText2 = (EditText) rootView3.findViewById(R.id.etRentalPhone);
                            EditText editText3 = (EditText) rootView3.findViewById(R.id.etRentalEmail);
                            SwitchCompat switchCompat = (SwitchCompat) rootView3.findViewById(R.id.switchIsRental);
                            HashMap map6 = UpdateInfoActivity.tabCache;
                            // txtRentalYN is written before any check, so it reflects the switch
                            // even when a later rental field fails.
                            String yes = switchCompat.isChecked() ? "Y" : "N";
                            map6.put("txtRentalYN", yes);
                            // With the switch off, no rental fields are checked or stored, and the
                            // tab advances at once.
                            if (switchCompat.isChecked()) {
                                if (androidx.fragment.app.e0_2.k(editText) == 0) {
                                    editText.setError("Enter a valid value");
                                    break formValidation;
                                } else {
                                    String trim3 = editText3.getText().toString();
                                    if (trim3.length() == 0) {
                                        editText3.setError("Enter a valid value");
                                        break formValidation;
                                    } else if (!Patterns.EMAIL_ADDRESS.matcher(trim3).matches()) {
                                        editText3.setError("Enter a valid email");
                                        break formValidation;
                                    } else {
                                        String trim4 = editText2.getText().toString();
                                        // The phone must be non-empty and pass
                                        // PhoneNumberUtils.isGlobalPhoneNumber. Both failures
                                        // share one message.
                                        if (trim4.length() == 0 || !PhoneNumberUtils.isGlobalPhoneNumber(trim4)) {
                                            editText2.setError("Enter a valid value");
                                            break formValidation;
                                        } else {
                                            androidx.fragment.app.e0_2.s(editText, UpdateInfoActivity.tabCache, "txtRentalName");
                                            androidx.fragment.app.e0_2.s(editText3, UpdateInfoActivity.tabCache, "txtRentalEmail");
                                            androidx.fragment.app.e0_2.s(editText2, UpdateInfoActivity.tabCache, "txtRentalPhone");
                                            break;
                                        }
                                    }
                                }
                            } else {
                                break;
                            }
                        case 4:
                            View rootView4 = updateInfoActivity.viewPager.getRootView();
                            EditText editText4 = (EditText) rootView4.findViewById(R.id.etEmail);
                            EditText editText5 = (EditText) rootView4.findViewById(R.id.etPhone);
                            CheckBox checkBox = (CheckBox) rootView4.findViewById(R.id.cbEmail);
                            CheckBox checkBox2 = (CheckBox) rootView4.findViewById(R.id.cbPhone);
                            EditText etComment = (EditText) rootView4.findViewById(R.id.etComment);
                            // Tab 4 requires both email and phone, under the same rules as the
                            // rental contact on tab 3, but unconditionally.
                            String trim5 = editText4.getText().toString();
                            if (trim5.length() == 0) {
                                editText4.setError("Enter a valid value");
                                break formValidation;
                            } else if (!Patterns.EMAIL_ADDRESS.matcher(trim5).matches()) {
                                editText4.setError("Enter a valid email");
                                break formValidation;
                            } else {
                                String trim6 = editText5.getText().toString();
                                if (trim6.length() == 0 || !PhoneNumberUtils.isGlobalPhoneNumber(trim6)) {
                                    editText5.setError("Enter a valid value");
                                    break formValidation;
                                } else {
                                    androidx.fragment.app.e0_2.s(editText4, UpdateInfoActivity.tabCache, "txtEmail");
                                    // txtPhone is put straight from the field text rather than
                                    // through e0_2.s as the other fields are.
                                    UpdateInfoActivity.tabCache.put("txtPhone", editText5.getText().toString());
                                    // The communication type is built from the labels of the
                                    // checked boxes: the cbEmail label first, then the cbPhone
                                    // label. The separator step runs only when cbEmail already
                                    // added text, and with neither box checked the value stays
                                    // empty.
                                    if (checkBox.isChecked()) {
                                        selectedItem = "" + checkBox.getText().toString();
                                    }
                                    if (checkBox2.isChecked()) {
                                        if (!TextUtils.isEmpty(selectedItem)) {
                                            selectedItem = LogHelper.combine(selectedItem, ", ");
                                        }
                                        StringBuilder sb4 = LogHelper.toBuilder(selectedItem);
                                        sb4.append(checkBox2.getText().toString());
                                        String string = sb4.toString();
                                        selectedItem = string;
                                    }
                                    UpdateInfoActivity.tabCache.put("txtCommunicationType", selectedItem);
                                    androidx.fragment.app.e0_2.s(etComment, UpdateInfoActivity.tabCache, "txtComment");
                                    break;
                                }
                            }
                        default:
                            // A tabPosition outside 0 to 4 matches no tab and leaves
                            // formValidation unchanged.
                            break formValidation;
                    }
                    Log.d("UpdateInfoActivity", "OK. form validation");
                    int currentPosition = updateInfoActivity.tabPosition;
                    // Tab 4 is last. Instead of advancing, the whole tabCache, with a device entry
                    // added, is sent as the parameters of one request.
                    if (currentPosition == 4) {
                        // Last tab: submit the collected form data
                        UpdateInfoActivity.tabCache.put("device", "android");
                        Log.d("UpdateInfoActivity", UpdateInfoActivity.tabCache.toString());
                        // A new dialog is made for the submit instead of reusing the activity's
                        // progressDialog. Only FormSubmitCallback is given a reference to it, so
                        // nothing here closes it.
                        ProgressDialog submitDialog = new ProgressDialog(updateInfoActivity);
                        submitDialog.setMessage("Please wait... ");
                        submitDialog.setProgressStyle(0);
                        submitDialog.setIndeterminate(true);
                        submitDialog.setCancelable(false);
                        submitDialog.show();
                        OkHttpClient.Builder submitBuilder = androidx.fragment.app.e0_2.p(updateInfoActivity.blackstoneApp);
                        TimeUnit submitUnit = TimeUnit.MINUTES;
                        OkHttpClient submitClient = androidx.fragment.app.e0_2.q(submitBuilder.connectTimeout(3L, submitUnit).readTimeout(3L, submitUnit));
                        // buildGetRequest receives the static map itself, not a copy, so every
                        // value collected on earlier tabs is sent.
                        HashMap submitParams = UpdateInfoActivity.tabCache;
                        FormSubmitCallback submitCallback = new FormSubmitCallback(updateInfoActivity, 0, submitDialog);
                        submitClient.newCall(RestClient.buildGetRequest("https://portal.example/api/updatemyinfo.aspx", submitParams))
                                .enqueue(submitCallback);
                        return;
                    }
                    // setCurrentItem uses the old position plus one before tabPosition is
                    // increased, so the pager page and tabPosition are equal after both lines.
                    updateInfoActivity.viewPager.setCurrentItem(currentPosition + 1);
                    updateInfoActivity.tabPosition++;
                    LogHelper.logBuilder(new StringBuilder("tab position: "), updateInfoActivity.tabPosition, "UpdateInfoActivity");
                    // 8 is View.GONE. The back button is hidden only at tab 0, so this runs the
                    // kind 11 runnable on the UI thread after leaving tab 0.
                    if (updateInfoActivity.backButton.getVisibility() == 8) {
                        updateInfoActivity.runOnUiThread(new ActivityRunnable(11, updateInfoActivity));
                    }
                    return;
                }
                Log.e("UpdateInfoActivity", "Error on form validation");
                return;

            default:
                UpdateInfoActivity updateInfoActivity2 = this.activity;
                // At tab 0 a back press does nothing, which keeps tabPosition from going negative.
                if (updateInfoActivity2.tabPosition != 0) {
                    // The pager moves to tabPosition minus one before the field is lowered, so
                    // both end on the same tab. Back runs no checks and leaves tabCache as it is.
                    updateInfoActivity2.viewPager.setCurrentItem(updateInfoActivity2.tabPosition - 1);
                    updateInfoActivity2.tabPosition--;
                    logging.LogHelper.logBuilder(new StringBuilder("tab position: "), updateInfoActivity2.tabPosition, "UpdateInfoActivity");
                    if (updateInfoActivity2.tabPosition == 0) {
                        // Hiding the button at tab 0 is what lets the next button's View.GONE
                        // check run the kind 11 runnable on the next advance.
                        updateInfoActivity2.backButton.setVisibility(8);
                    }
                }
        }

    }
}
