/*
 * Handles the buttons of the two-page close-violation form, choosing what to do by action: 0 hides
 * loading and checks permissions, 1 closes the screen, 2 validates the current page and then
 * advances or submits, and any other value goes back a page. Form values build up in the static
 * CloseViolationActivity.formParams map page by page. activity.tabPosition tracks the page and is
 * moved together with the view pager. On the last page, formParams is sent as a multipart request
 * while a non-cancellable progress dialog, also handed to MultiCallback, is shown.
 */
package app.ui;

import android.app.ProgressDialog;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;

import app.callback.MultiCallback;
import app.runner.TaskRunnable;
import logging.LogHelper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class CloseViolationClickListener implements View.OnClickListener {
    public final CloseViolationActivity activity;
    public final int action;

    public CloseViolationClickListener(CloseViolationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CloseViolationActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.showLoading(false);
                activity.checkPermissions(null);
                return;

            case 1:
                activity.finish();
                return;

            case 2: {
                int position = activity.tabPosition;
                // Breaking out of this block means the page passed. Falling off its end logs the
                // error and returns, so nothing advances or is sent.
                validation: {
                    // Only pages 0 and 1 are checked. Any other position falls to the error log
                    // without advancing.
                    if (position != 0) {
                        if (position == 1) {
                            View rootView = activity.viewPager.getRootView();
                            Adapter adapter = (BaseAdapter) ((GridView) rootView.findViewById(2131362476)).getAdapter();
                            // The photo page needs at least one grid item. Each item's toString is
                            // stored as file0, file1 and so on in grid order; two photos give
                            // file0 and file1.
                            if (adapter.getCount() != 0) {
                                String notes = ((EditText) rootView.findViewById(2131362247)).getText().toString();
                                // Notes are stored even when empty.
                                CloseViolationActivity.formParams.put("txtNotes", notes);
                                for (int i = 0; i < adapter.getCount(); i++) {
                                    String file = adapter.getItem(i).toString();
                                    CloseViolationActivity.formParams.put("file" + i, file);
                                }
                                break validation;
                            }
                            // With no photos, a dialog is shown and validation fails.
                            activity.showMessageDialog(null, "Select at least one photo.", false);
                        }
                    } else {
                        View rootView = activity.viewPager.getRootView();
                        EditText addressField = (EditText) rootView.findViewById(2131363314);
                        // The address is stored before any check, so it stays in formParams even
                        // when a later field fails.
                        CloseViolationActivity.formParams.put("ddlAddress", addressField.getText().toString());
                        EditText field = (EditText) rootView.findViewById(2131362251);
                        String violationId = field.getText().toString();
                        // Fields are checked in the order ID, name, phone, email; txtAddress is
                        // stored without a check. The first empty field gets an error and stops
                        // the rest, and values stored earlier stay in the map.
                        if (violationId.length() != 0) {
                            CloseViolationActivity.formParams.put("txtViolationID", violationId);
                            String address = ((EditText) rootView.findViewById(2131362254)).getText().toString();
                            CloseViolationActivity.formParams.put("txtAddress", address);
                            // field is reassigned to each checked input in turn, so each else
                            // branch below marks the input that was empty.
                            field = (EditText) rootView.findViewById(2131362253);
                            String name = field.getText().toString();
                            if (name.length() != 0) {
                                CloseViolationActivity.formParams.put("txtName", name);
                                field = (EditText) rootView.findViewById(2131362266);
                                String phone = field.getText().toString();
                                if (phone.length() != 0) {
                                    CloseViolationActivity.formParams.put("txtPhone", phone);
                                    EditText emailField = (EditText) rootView.findViewById(2131362242);
                                    String email = emailField.getText().toString();
                                    if (email.length() == 0) {
                                        emailField.setError("Enter a valid value");
                                    } else {
                                        // The email must be non-empty and match the platform's
                                        // e-mail pattern. Only then are txtEmail and txtProjectID
                                        // (from intentProjectId) added.
                                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                            CloseViolationActivity.formParams.put("txtEmail", email);
                                            CloseViolationActivity.formParams.put("txtProjectID", CloseViolationActivity.intentProjectId);
                                            break validation;
                                        }
                                        emailField.setError("Enter a valid email");
                                    }
                                } else {
                                    field.setError("Enter a valid value");
                                }
                            } else {
                                field.setError("Enter a valid value");
                            }
                        } else {
                            field.setError("Enter a valid value");
                        }
                    }
                    Log.e("CloseViolationActivity", "Error on form validation");
                    return;
                }
                Log.d("CloseViolationActivity", "OK. form validation");
                int current = activity.tabPosition;
                // A valid page 0 moves the pager and tabPosition on by one; only a valid page 1
                // submits.
                if (current != 1) {
                    // Move on to the next page of the form
                    activity.viewPager.setCurrentItem(current + 1);
                    activity.tabPosition++;
                    LogHelper.logAppend(new StringBuilder("tab position: "), activity.tabPosition, "CloseViolationActivity");
                    // 8 is View.GONE. TaskRunnable 14 is queued only while the back button is
                    // gone, as the back branch leaves it on page 0.
                    if (activity.backButton.getVisibility() == 8) {
                        activity.runOnUiThread(new TaskRunnable(14, activity));
                    }
                    return;
                }
                if (CloseViolationActivity.formParams != null) {
                    Log.d("CloseViolationActivity", "close violation req: " + CloseViolationActivity.formParams.toString());
                    // OS=Android is added just before sending, so the first log line above does
                    // not show it.
                    CloseViolationActivity.formParams.put("OS", "Android");
                    Log.d("CloseViolationActivity", CloseViolationActivity.formParams.toString());
                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setMessage("Please wait... ");
                    // Style 0 is ProgressDialog.STYLE_SPINNER. Because the dialog cannot be
                    // cancelled, it stays up until code elsewhere closes it.
                    dialog.setProgressStyle(0);
                    dialog.setIndeterminate(true);
                    dialog.setCancelable(false);
                    dialog.show();
                    OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(activity.appState);
                    TimeUnit unit = TimeUnit.MINUTES;
                    // Connect and read timeouts are both set to three minutes.
                    OkHttpClient client = androidx.fragment.app.e0_2.q(builder.connectTimeout(3L, unit)
                            .readTimeout(3L, unit));
                    Map params = CloseViolationActivity.formParams;
                    // MultiCallback 12 receives the activity and the dialog.
                    MultiCallback callback = new MultiCallback(12, activity, dialog, false);
                    client.newCall(RestClient.buildMultipartRequest("https://www.property-portal.example/api/".concat("closeviolation.aspx"),
                            params)).enqueue(callback);
                    return;
                }
                Log.e("CloseViolationActivity", "req is null!");
                return;
            }

            default: {
                // Back does nothing on page 0. Otherwise it steps the pager and tabPosition back
                // together and hides the back button (8, View.GONE) on reaching page 0.
                int current = activity.tabPosition;
                if (current != 0) {
                    activity.viewPager.setCurrentItem(current - 1);
                    activity.tabPosition--;
                    LogHelper.logAppend(new StringBuilder("tab position: "), activity.tabPosition, "CloseViolationActivity");
                    if (activity.tabPosition == 0) {
                        activity.backButton.setVisibility(8);
                    }
                }
                return;
            }
        }
    }
}
