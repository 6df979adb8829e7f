/*
 * Drives a three-tab maintenance request wizard: it checks the fields of the current tab, stores
 * their values in the activity's static formState map, and either moves to the next tab or, on the
 * last tab, sends the whole map as a multipart request. Values from earlier tabs stay in formState
 * until submission, so the tabs are meant to be passed in order. The kind picks the button: OK
 * handling with a reload, close, Next or Submit, and Back for any other kind. Checking stops at
 * the first bad field, except for card details, whose errors are shown together.
 */
package app.ui;

import static com.cyrarel.blackstonemanagement.MaintenanceRequestActivity.formState;

import android.app.ProgressDialog;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.R;

import app.callback.MultiCallback;
import app.runner.TaskRunnable;
import logging.LogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Handles the clicks on the buttons of the maintenance request form.
 */
public final class MaintenanceRequestClickListener implements View.OnClickListener {

    /**
     * 0 runs OK handling and reloads, 1 closes, 2 goes to the next tab or submits, and anything
     * else goes back.
     */
    public final int kind;
    public final MaintenanceRequestActivity activity;

    public MaintenanceRequestClickListener(MaintenanceRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.handleOkBtnClick(false);
                activity.reload(null);
                break;
            case 1:
                // Closes the form; nothing here clears the values already in formState.
                activity.finish();
                break;
            case 2:
                // tabPosition tracks the wizard page: 0 holds name and address, 1 contact and work
                // details, 2 photos, the agreement and optional card details.
                if (activity.tabPosition == 0) {
                    // getRootView returns the window's top view, so each lookup searches the whole
                    // screen rather than just the current page.
                    View currentTabView = activity.viewPager.getRootView();
                    EditText firstName = (EditText) currentTabView.findViewById(R.id.txtFirstName);
                    // Account, project and community come from app state, not from the form, and
                    // are written before any field is checked.
                    formState.put("ddlAddress", MaintenanceRequestActivity.app.getAccountNumber());
                    formState.put("ddlProject", MaintenanceRequestActivity.projectIdText);
                    formState.put("communityName", MaintenanceRequestActivity.app.getProjectName());
                    formState.put("FormName", "Maintenance_Request");
                    EditText lastName = (EditText) currentTabView.findViewById(R.id.txtLastName);
                    EditText street = (EditText) currentTabView.findViewById(R.id.txtAddress1);
                    EditText streetCont = (EditText) currentTabView.findViewById(R.id.txtAddress2);
                    EditText city = (EditText) currentTabView.findViewById(R.id.txtCity);
                    Spinner ddlState = (Spinner) currentTabView.findViewById(R.id.ddlState);
                    EditText state = (EditText) currentTabView.findViewById(R.id.ddlState_txt);
                    EditText zipCode = (EditText) currentTabView.findViewById(R.id.txtZipCode);
                    // Required fields are checked in screen order; the first failure sets an error
                    // on that field and returns, leaving later fields unchecked and this tab's
                    // field values unstored.
                    if (e0_2.k(firstName) == 0) {
                        firstName.setError("Enter a valid value");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    if (e0_2.k(lastName) == 0) {
                        lastName.setError("Enter a valid value");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    if (e0_2.k(street) == 0) {
                        street.setError("Enter a valid value");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    // The second address line is optional
                    streetCont.getText().toString();
                    // City and ZIP code only need to be non-empty; no format is checked.
                    if (city.getText().toString().length() == 0) {
                        city.setError("Enter a valid value");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    // The state spinner is not checked; its choice is only logged, and the stored
                    // state comes from the ddlState_txt field instead.
                    Log.d("MaintenanceRequest", "Selected state = " + ddlState.getSelectedItem().toString());
                    if (zipCode.getText().toString().length() == 0) {
                        zipCode.setError("Enter a valid value");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    Log.d("MaintenanceRequest", "Selected state: " + ddlState.getSelectedItem().toString());
                    // Reached only when every check has passed; each field is handed to
                    // RequestUtils.putText with the form key named after its view id.
                    RequestUtils.putText(firstName, formState, "txtFirstName");
                    RequestUtils.putText(lastName, formState, "txtLastName");
                    RequestUtils.putText(street, formState, "txtAddress1");
                    RequestUtils.putText(streetCont, formState, "txtAddress2");
                    RequestUtils.putText(city, formState, "txtCity");
                    RequestUtils.putText(state, formState, "ddlState");
                    RequestUtils.putText(zipCode, formState, "txtZipCode");
                } else if (activity.tabPosition == 1) {
                    View currentTabView = activity.viewPager.getRootView();
                    TextView emailField = (TextView) currentTabView.findViewById(R.id.txtEmail);
                    TextView telField = (TextView) currentTabView.findViewById(R.id.txtTel);
                    CheckBox textCheckbox = (CheckBox) currentTabView.findViewById(R.id.txtPhonec);
                    Spinner ddlTrade = (Spinner) currentTabView.findViewById(R.id.ddlTrade);
                    TextView description = (TextView) currentTabView.findViewById(R.id.txtTypeofWorkDesc);
                    // The trade error label is looked up on the activity and kept in titleText so
                    // that it can be shown when no trade is picked.
                    activity.titleText = (TextView) activity.findViewById(R.id.sp_error_msg);

                    String categoryName = ddlTrade.getSelectedItem().toString();
                    // The spinner entry Please Select counts as no choice: the label is shown, the
                    // spinner is tinted red, and the later fields are left unchecked.
                    if (categoryName.equals("Please Select")) {
                        activity.titleText.setVisibility(View.VISIBLE);
                        ddlTrade.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.red_color));
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    // Email must be non-empty and must match the platform's email address pattern;
                    // the two failures show different messages.
                    String emailId = emailField.getText().toString();
                    if (emailId.length() == 0) {
                        emailField.setError("Enter a valid value");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
                        emailField.setError("Enter a valid email");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    if (telField.getText().toString().length() == 0) {
                        telField.setError("Enter a valid value");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    Log.d("MaintenanceRequest", "Selected work = " + categoryName);
                    if (description.getText().toString().length() == 0) {
                        description.setError("Enter a valid value");
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    formState.put("txtEmail", emailField.getText().toString());
                    formState.put("txtPhone", telField.getText().toString());
                    // The checkbox is sent as yes or no rather than as a boolean.
                    formState.put("txtPhonec", textCheckbox.isChecked() ? "yes" : "no");
                    formState.put("ddlTrade", ddlTrade.getSelectedItem().toString());
                    formState.put("txtTypeofWorkDesc", description.getText().toString());
                } else if (activity.tabPosition == 2) {
                    View currentTabView = activity.viewPager.getRootView();
                    GridView imageGrid = (GridView) currentTabView.findViewById(R.id.gv_photos_and_documents);
                    // The photo grid's adapter holds the chosen attachments, so its count is the
                    // number of files.
                    BaseAdapter adapter = (BaseAdapter) imageGrid.getAdapter();

                    if (adapter.getCount() == 0) {
                        activity.showAlert((String) null, "Select at least one photo.", false);
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    CheckBox agreementCheckBox = (CheckBox) currentTabView.findViewById(R.id.checkBox_agree);
                    // The agreement is required only when the app's apartment flag is the string
                    // true; otherwise an unticked box still passes and is sent as false.
                    if (!agreementCheckBox.isChecked() && "true".equals(MaintenanceRequestActivity.app.getApartmentFlag())) {
                        activity.showAlert((String) null, "Please agree to listed agreement.", false);
                        Log.e("MaintenanceRequest", "Error on form validation");
                        return;
                    }
                    // Attachments are numbered from zero: three items become file0, file1 and
                    // file2, each holding that item's toString value.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        String attachments = adapter.getItem(i).toString();
                        formState.put("file" + i, attachments);
                    }

                    // Booleans are sent as strings: chkNotice as true or false and txtEmergency as
                    // 1 or 0.
                    formState.put("chkNotice", agreementCheckBox.isChecked() + "");
                    formState.put("txtEmergency", (activity.isEmergency ? 1 : 0) + "");
                    formState.put("chkSendReminders", "1");

                    // Card details are collected only for emergency requests.
                    if (activity.isEmergency) {
                        // The tag follows the ViewPager fragment tag form with the pager id and
                        // page index 2; if no fragment has that tag, the card checks are skipped.
                        MaintenanceRequestActivity.PhotoFormFragment photoFormFragment = (MaintenanceRequestActivity.PhotoFormFragment)
                                activity.w().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + 2);
                        if (photoFormFragment != null) {
                            Map<String, String> cardDetails = new HashMap<>();

                            View photoFormRootView = photoFormFragment.G0;
                            // If the fragment's view is null the map stays empty, every value
                            // below reads as null, and all four card checks fail.
                            if (photoFormRootView != null) {
                                EditText cardField = (EditText) photoFormRootView.findViewById(R.id.txtCCNum);
                                EditText expiryField = (EditText) photoFormRootView.findViewById(R.id.txtExpiration);
                                EditText securityCodeField = (EditText) photoFormRootView.findViewById(R.id.txtSecCode);
                                EditText billZipField = (EditText) photoFormRootView.findViewById(R.id.txtBillZip);

                                // A field that cannot be found counts as an empty value.
                                cardDetails.put("txtCCNum", cardField != null ? RequestUtils.getTrimmedText(cardField) : "");
                                cardDetails.put("txtExpiration", expiryField != null ? RequestUtils.getTrimmedText(expiryField) : "");
                                cardDetails.put("txtSecCode", securityCodeField != null ? RequestUtils.getTrimmedText(securityCodeField) : "");
                                cardDetails.put("txtBillZip", billZipField != null ? RequestUtils.getTrimmedText(billZipField) : "");
                            }

                            String cardNumber = cardDetails.get("txtCCNum");
                            String expiry = cardDetails.get("txtExpiration");
                            String securityCode = cardDetails.get("txtSecCode");
                            String billZip = cardDetails.get("txtBillZip");

                            ArrayList<String> errors = new ArrayList<>();

                            // Whitespace is removed before counting, so sixteen characters split
                            // into groups by spaces pass, while any other length, such as fifteen,
                            // fails; only the length is checked.
                            String cleanCardNumber = cardNumber != null ? cardNumber.replaceAll("\\s+", "") : "";
                            if (cleanCardNumber.length() != 16) {
                                errors.add("• Enter a valid card number");
                            }

                            boolean isExpiryValid = false;
                            // Expiry must be MM/YYYY with a month from 01 to 12 and a four-digit
                            // year; a two-digit year such as 05/27 fails the pattern.
                            if (expiry != null && expiry.matches("^(0[1-9]|1[0-2])/\\d{4}$")) {
                                try {
                                    String[] expiryParts = expiry.split("/");
                                    int month = Integer.parseInt(expiryParts[0]);
                                    int year = Integer.parseInt(expiryParts[1]);

                                    Calendar calendar = Calendar.getInstance();
                                    // Calendar.MONTH is zero-based, so one is added before
                                    // comparing it with the typed month.
                                    int currentMonth = calendar.get(Calendar.MONTH) + 1;
                                    int currentYear = calendar.get(Calendar.YEAR);

                                    // A card that expires this month still passes: with the
                                    // current month 6, 06 of this year is valid and 05 of this
                                    // year is not.
                                    if (year > currentYear || (year == currentYear && month >= currentMonth)) {
                                        isExpiryValid = true;
                                    }
                                } catch (Exception e) {
                                    // Invalid parsing
                                }
                            }

                            if (!isExpiryValid) {
                                errors.add("• Enter a valid expiry date");
                            }

                            // The security code must be exactly three digits.
                            if (securityCode == null || !securityCode.matches("\\d{3}")) {
                                errors.add("• Enter a valid CVV");
                            }

                            // The billing ZIP must be five or six digits.
                            if (billZip == null || !billZip.matches("^\\d{5,6}$")) {
                                errors.add("• Enter a valid ZIP code");
                            }

                            // All card errors go into one alert, one bullet line each appended
                            // with LogHelper.append, and none of the card values is stored.
                            if (!errors.isEmpty()) {
                                String errorMsg = "Please correct the following:\n\n";
                                for (String error : errors) {
                                    errorMsg = LogHelper.append(errorMsg, error, "\n");
                                }
                                activity.showAlert("Invalid Card", errorMsg, false);
                                Log.e("MaintenanceRequest", "Error on form validation");
                                return;
                            }

                            // The stored card number is the form with spaces removed, while the
                            // other values are stored as read from their fields.
                            formState.put("txtCCNum", cleanCardNumber);
                            formState.put("txtExpiration", expiry);
                            formState.put("txtSecCode", securityCode);
                            formState.put("txtBillZip", billZip);
                        }

                        Log.d("MaintenanceRequest", "Card Data Sent");
                    } else {
                        // Non-emergency requests drop any card values left in formState by an
                        // earlier emergency attempt, so they are not sent.
                        formState.remove("txtCCNum");
                        formState.remove("txtExpiration");
                        formState.remove("txtSecCode");
                        formState.remove("txtBillZip");

                        Log.d("MaintenanceRequest", "No Card Data Sent");
                    }
                } else {
                    Log.e("MaintenanceRequest", "Error on form validation");
                    return;
                }

                Log.d("MaintenanceRequest", "OK. form validation");

                // Only the last tab submits; earlier tabs move forward instead.
                if (activity.tabPosition == 2) {
                    formState.put("device", "android");
                    formState.put("sessionID", MaintenanceRequestActivity.sessionId);
                    // Card data and the session id stay out of the log
                    Map loggedParams = new HashMap(formState);
                    // The removals apply only to this copy; the request below still carries the
                    // card fields and the session id.
                    loggedParams.remove("txtCCNum");
                    loggedParams.remove("txtExpiration");
                    loggedParams.remove("txtSecCode");
                    loggedParams.remove("sessionID");
                    Log.d("MaintenanceRequest", "API_REQUEST_PARAM: " + loggedParams.toString());

                    // The dialog covers the screen while the request runs: it cannot be cancelled
                    // and shows no progress value, and it is passed to the callback along with the
                    // activity.
                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setMessage("Please wait... ");
                    dialog.setProgressStyle(0);
                    dialog.setIndeterminate(true);
                    dialog.setCancelable(false);
                    dialog.show();

                    // The connect and read timeouts are both three minutes.
                    OkHttpClient client = e0_2.q(e0_2.p(MaintenanceRequestActivity.app).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                    // The request body is built from the same static map the form filled, not from
                    // a copy.
                    Map<String, String> dataMap = MaintenanceRequestActivity.formState;
                    MultiCallback callback = new MultiCallback(17, activity, dialog, false);
                    String url = "https://www.hoa-portal.example/" + "AddMaintenanceRequest.aspx";
                    Log.d("RestClient", "API_REQUEST_URL: " + url);

                    // enqueue sends the request on OkHttp's own threads and returns at once; the
                    // callback deals with the response.
                    client.newCall(RestClient.buildMultipartRequest(url, dataMap)).enqueue(callback);
                } else {
                    // Moves the pager and the tracked position forward by one; the position is
                    // kept by hand rather than read back from the pager.
                    activity.viewPager.setCurrentItem(activity.tabPosition + 1);
                    activity.tabPosition++;
                    LogHelper.logPosition(new StringBuilder("tab position: "), activity.tabPosition, "MaintenanceRequest");

                    // Back hides this button when it returns to tab 0, so the task runs when
                    // moving forward from a state where Back had been hidden.
                    if (activity.backButton.getVisibility() == View.GONE) {
                        activity.runOnUiThread(new TaskRunnable(21, activity));
                    }
                }
                break;
            default:
                // Back does nothing on the first tab; elsewhere it moves the pager and the
                // position back by one and hides the back button on reaching tab 0.
                if (activity.tabPosition != 0) {
                    activity.viewPager.setCurrentItem(activity.tabPosition - 1);
                    activity.tabPosition--;
                    LogHelper.logPosition(new StringBuilder("tab position: "), activity.tabPosition, "MaintenanceRequest");
                    if (activity.tabPosition == 0) {
                        activity.backButton.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
