/*
 * Handles the SeldaTroActivity contact form buttons. Mode 0 validates the name, notes, phone,
 * email and address fields and copies them, with project, device and community values, into the
 * activity's static formParams map. It then shows a blocking progress dialog and sends the map as
 * a request through OkHttp without waiting. Any other mode steps the contact pager back one page
 * and hides the secondary button on reaching the first page.
 */
package app.ui;

import android.app.ProgressDialog;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import app.callback.MultiCallback;

import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SeldaTroSubmitListener implements View.OnClickListener {

    public final int mode;
    public final SeldaTroActivity activity;

    public SeldaTroSubmitListener(SeldaTroActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ViewPager viewPager = activity.contactPager;
                // Fields are found from the pager's root view rather than from one page, so each
                // lookup searches the whole window's view hierarchy.
                View rootView = viewPager.getRootView();

                EditText nameView = (EditText) rootView.findViewById(R.id.txtName);
                String stringVal = nameView.getText().toString();

                // Fields are checked in order, and the first empty one gets an error and returns,
                // so later fields go unchecked; values already put into the static formParams stay
                // there.
                if (stringVal.length() != 0) {
                    SeldaTroActivity.formParams.put("txtName", stringVal);
                } else {
                    nameView.setError("Enter a valid value");
                    Log.e("SeldaTro", "Error on form validation");
                    return;
                }

                EditText notesView = (EditText) rootView.findViewById(R.id.txtNotes);
                stringVal = notesView.getText().toString();

                if (stringVal.length() != 0) {
                    SeldaTroActivity.formParams.put("txtNotes", stringVal);
                } else {
                    notesView.setError("Enter a valid value");
                    Log.e("SeldaTro", "Error on form validation");
                    return;
                }

                EditText phoneView = (EditText) rootView.findViewById(R.id.txtPhone);
                stringVal = phoneView.getText().toString();

                if (stringVal.length() != 0) {
                    SeldaTroActivity.formParams.put("txtPhone", stringVal);
                } else {
                    phoneView.setError("Enter a valid value");
                    Log.e("SeldaTro", "Error on form validation");
                    return;
                }


                EditText emailView = (EditText) rootView.findViewById(R.id.txtEmail);
                stringVal = emailView.getText().toString();

                if (stringVal.length() != 0) {
                    // The email must be non-empty and also match Patterns.EMAIL_ADDRESS; either
                    // failure stops the submit.
                    if (!Patterns.EMAIL_ADDRESS.matcher(stringVal).matches()) {
                        emailView.setError("Enter a valid email");
                        Log.e("SeldaTro", "Error on form validation");
                        return;
                    } else {
                        SeldaTroActivity.formParams.put("txtEmail", stringVal);
                    }
                } else {
                    emailView.setError("Enter a valid value");
                    Log.e("SeldaTro", "Error on form validation");
                    return;
                }

                EditText addressView = (EditText) rootView.findViewById(R.id.txtAddress);
                stringVal = addressView.getText().toString();

                if (stringVal.length() != 0) {
                    SeldaTroActivity.formParams.put("txtAddress", stringVal);
                } else {
                    addressView.setError("Enter a valid value");
                    Log.e("SeldaTro", "Error on form validation");
                    return;
                }

                EditText projectsView = (EditText) rootView.findViewById(R.id.txtProjects);
                // ddlProject and txtProjects both take the value returned by
                // getPreferredPropertyList.
                String selectedProject = activity.app.getPreferredPropertyList();

                SeldaTroActivity.formParams.put("ddlAddress", activity.app.getProjectAddress());
                SeldaTroActivity.formParams.put("ddlProject", selectedProject);
                SeldaTroActivity.formParams.put("txtProjects", selectedProject);
                SeldaTroActivity.formParams.put("device", "android");
                // communityName is read from the static SeldaTroActivity.userCode at the moment of
                // submitting.
                SeldaTroActivity.formParams.put("communityName", SeldaTroActivity.userCode);

                Log.d("SeldaTro", SeldaTroActivity.formParams.toString());

                // The dialog is not cancelable, so the user cannot dismiss it while the request is
                // in flight; it is passed to the callback below.
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Please wait... ");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Connect and read timeouts are both set to three minutes on the builder before it
                // is passed on to produce the client.
                OkHttpClient.Builder httpClient = androidx.fragment.app.e0_2.p(activity.app);
                OkHttpClient okHttpClient = androidx.fragment.app.e0_2.q(httpClient.connectTimeout(3L, TimeUnit.MINUTES)
                        .readTimeout(3L, TimeUnit.MINUTES));

                // This listener is handed to MultiCallback; SeldaTroResultTask casts
                // MultiCallback.data back to SeldaTroSubmitListener to reach the activity for its
                // result dialogs.
                MultiCallback callback = new MultiCallback(13, this, progressDialog, false);
                Log.d("RestClient", "API_REQUEST_URL: https://www.harborview.example/ContactForm.aspx");
                Request request = RestClient.buildGetRequest("https://www.harborview.example/ContactForm.aspx", SeldaTroActivity.formParams);
                // enqueue returns at once and OkHttp calls the callback on a background thread, so
                // any UI work from the result has to be posted to the main thread.
                okHttpClient.newCall(request).enqueue(callback);

                break;
            default:
                // Example: tabPosition 2 moves to page 1 and leaves the button shown; from 1 it
                // moves to page 0 and hides the secondary button; at 0 nothing happens.
                int tabPos = activity.tabPosition;
                if (tabPos != 0) {
                    activity.contactPager.setCurrentItem(tabPos - 1);
                    activity.tabPosition--;
                    Log.d("SeldaTro", "tab position: " + activity.tabPosition);

                    if (activity.tabPosition == 0) {
                        activity.secondaryButton.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
