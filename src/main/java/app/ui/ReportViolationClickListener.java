/*
 * Handles the buttons of ReportViolationActivity's two-page report form, with action choosing the
 * button: 0 steps back a page, 1 turns loading off and checks camera permission, 2 finishes the
 * activity, and any other value validates the current page. Page 0 checks the violation, address,
 * name, phone and email fields; page 1 needs at least one image and a ticked acknowledgement
 * checkbox. Accepted values accumulate in the activity's formData. Passing page 0 advances
 * viewPager, and passing page 1 adds project and session fields and posts a multipart request
 * handled by MultiCallback mode 25. activity.currentTab is kept in step with the pager.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.callback.MultiCallback;
import logging.LogHelper;
import app.tasks.BackgroundTask;

public final class ReportViolationClickListener implements View.OnClickListener
{
  public final int action;
  public final ReportViolationActivity activity;

  @Override // android.view.View$OnClickListener
  public final void onClick(View view)
  {
    switch (action)
    {
      case 0:
        // On page 0 back does nothing; otherwise the pager and currentTab both drop by one, and
        // reaching page 0 hides backButton.
        if (this.activity.currentTab != 0)
        {
          this.activity.viewPager.setCurrentItem(this.activity.currentTab - 1);
          this.activity.currentTab--;
          LogHelper.appendAndLog(new StringBuilder("tab position: "), this.activity.currentTab, "ReportViolation");
          if (this.activity.currentTab == 0)
          {
            this.activity.backButton.setVisibility(View.GONE);
          }
        }
        break;
      case 1:
        this.activity.showLoading(false);
        this.activity.checkCameraPermission(null);
        break;
      case 2:
        this.activity.finish();
        break;
      default:
        // Starts false, so a currentTab other than 0 or 1 fails validation and nothing happens.
        boolean valid = false;
        if (this.activity.currentTab != 0)
        {
          if (this.activity.currentTab == 1)
          {
            View layoutView = this.activity.viewPager.getRootView();
            GridView gridView = (GridView) layoutView.findViewById(R.id.gridView);
            // The cast throws ClassCastException if the grid holds any other adapter type, and
            // imagePaths is read directly from it.
            ImageGridAdapter2 imageGridAdapter = (ImageGridAdapter2) gridView.getAdapter();

            //Check for selected media
            if (imageGridAdapter.imagePaths.size() == 0)
            {
              valid = false;
              this.activity.showMessageDialog(null, "Select at least one photo.", false);
            }
            else
            {
              CheckBox checkBox = (CheckBox) layoutView.findViewById(R.id.checkbox);
              // With images chosen but the box unticked, a dialog with a single Close button
              // explains the requirement and valid stays false.
              if (checkBox.isChecked() == false)
              {
                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this.activity).create();
                alertDialog.setTitle(null);
                alertDialog.setMessage("Please acknowledge that you have read and understand the way that violations are processed.");

                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Close", new DialogDismissListener(this.activity));

                alertDialog.show();
              }
              else
              {
                valid = true;

                // Paths are stored as file0, file1 and so on in list order; e.g. three images give
                // file0, file1 and file2.
                for (int i = 0; i < imageGridAdapter.imagePaths.size(); i++) {
                  String str = imageGridAdapter.imagePaths.get(i).toString();
                  activity.formData.put("file" + i, str);
                }
              }
            }
          }
        }
        else
        {
          View layoutView = this.activity.viewPager.getRootView();
          final EditText txtViolation = (EditText) layoutView.findViewById(R.id.txtViolation);
          final EditText txtAddress = (EditText) layoutView.findViewById(R.id.txtAddress);
          final EditText txtName = (EditText) layoutView.findViewById(R.id.txtName);
          final EditText txtPhone = (EditText) layoutView.findViewById(R.id.txtPhone);
          final EditText txtEmail = (EditText) layoutView.findViewById(R.id.txtEmail);

          // The violation field is tested first, then address, name, phone and email; the first
          // failing field gets the error text and the rest are not checked.
          if (androidx.fragment.app.e0_2.k(txtViolation) != 0)
          {
            if (androidx.fragment.app.e0_2.k(txtAddress) == 0)
            {
              txtAddress.setError("Enter a valid value");
            }
            else if (androidx.fragment.app.e0_2.k(txtName) == 0)
            {
              txtName.setError("Enter a valid value");
            }
            else if (androidx.fragment.app.e0_2.k(txtPhone) == 0)
            {
              txtPhone.setError("Enter a valid value");
            }
            else
            {
              // Email is tested in two steps: empty text gets "Enter a valid value", and text that
              // fails the Android email pattern gets "Enter a valid email".
              String str = txtEmail.getText().toString();
              if (str.length() == 0)
              {
                txtEmail.setError("Enter a valid value");
              }
              else if (!Patterns.EMAIL_ADDRESS.matcher(str).matches())
              {
                txtEmail.setError("Enter a valid email");
              }
              else
              {
                //We require at least the violation text
                if (txtViolation.getText().toString().isEmpty())
                {
                  txtViolation.setError("Enter a valid value");
                }
                else
                {
                  // Page values reach formData only once every field has passed.
                  valid = true;

                  //Place values
                  RequestUtils.putText(txtViolation, activity.formData, "txtViolation");
                  RequestUtils.putText(txtAddress, activity.formData, "txtAddress");
                  RequestUtils.putText(txtName, activity.formData, "txtName");
                  RequestUtils.putText(txtPhone, activity.formData, "txtPhone");
                  RequestUtils.putText(txtEmail, activity.formData, "txtEmail");
                }
              }
            }
          }
          else
          {
            txtViolation.setError("Enter a valid value");
          }
        }

        // Returning here leaves currentTab and the pager unchanged, so the user stays on the
        // failing page.
        if (!valid)
        {
          Log.e("ReportViolation", "Error on form validation");
          return;
        }
        else
        {
          Log.d("ReportViolation", "OK. form validation");

          // Page 1 is the last page, so passing it submits the form instead of advancing.
          if (this.activity.currentTab == 1)
          {
            this.activity.formData.put("OS", "Android");
            // projectId comes from the activity instance, while sessionId is read from a static
            // field of ReportViolationActivity.
            this.activity.formData.put("ddlProject", this.activity.projectId);
            this.activity.formData.put("sessionID", ReportViolationActivity.sessionId);
            this.activity.formData.put("communityName", this.activity.app.getProjectName());

            // Keep the session id out of the log
            Map loggedData = new HashMap(this.activity.formData);
            // Only the copy is masked, so formData itself still carries the real session id to the
            // request.
            loggedData.put("sessionID", "***");
            Log.d("ReportViolation", loggedData.toString());

            //Progress dialog
            ProgressDialog progressDialog = new ProgressDialog(this.activity);
            progressDialog.setMessage("Please wait... ");
            progressDialog.setProgressStyle(0);
            progressDialog.setIndeterminate(true);
            // The dialog cannot be cancelled by the user and is handed to the callback below for
            // the rest of the request.
            progressDialog.setCancelable(false);
            progressDialog.show();

            OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(this.activity.app);
            TimeUnit timeUnit = TimeUnit.MINUTES;
            // Connect and read timeouts of three minutes each are set on the builder before the
            // client is built from it.
            OkHttpClient client = androidx.fragment.app.e0_2.q(
              builder.connectTimeout(3L, timeUnit)
                .readTimeout(3L, timeUnit)
            );
            MultiCallback callback = new MultiCallback(25, this.activity, progressDialog, false);
            Log.d("RestClient",
              "API_REQUEST_URL: https://www.portal.example/".concat("addCustomerViolation.aspx"));
            // enqueue runs the request in the background and onClick returns at once; the response
            // goes to the MultiCallback created above.
            client.newCall(RestClient.buildMultipartRequest(
              "https://www.portal.example/".concat("addCustomerViolation.aspx"), this.activity.formData
            )).enqueue(callback);

          }
          else
          {
            // The pager and currentTab both move forward by one, so from page 0 the pager shows
            // page 1 and currentTab becomes 1.
            this.activity.viewPager.setCurrentItem(this.activity.currentTab + 1);
            this.activity.currentTab++;
            LogHelper.appendAndLog(new StringBuilder("tab position: "), this.activity.currentTab, "ReportViolation");

            // backButton is GONE after the back branch reaches page 0, so in that state
            // BackgroundTask 23 is run on the UI thread after the forward step.
            if (this.activity.backButton.getVisibility() == View.GONE)
            {
              this.activity.runOnUiThread(new BackgroundTask(23, this.activity));
            }
          }
        }
        break;
    }
  }

  public ReportViolationClickListener(ReportViolationActivity reportViolationActivity, int i)
  {
    this.action = i;
    this.activity = reportViolationActivity;
  }
}
