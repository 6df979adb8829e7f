/*
 * Handles the buttons of HOAAlterationActivity's four-page alteration request form, with action
 * choosing the button. Action 0 validates the page given by activity.currentTab (0 launches
 * VideoViewActivity, 1 name and address, 2 contact and alteration details, 3 photos) and copies
 * accepted values into the static HOAAlterationActivity.formData map, which accumulates across
 * pages. A valid page 0 to 2 moves tabPager forward one page and increments currentTab to match. A
 * valid page 3 adds project fields and posts formData as a multipart request whose reply goes to
 * MultiCallback mode 15. Action 1 steps back a page, action 2 runs the permission check, and any
 * other value finishes the activity.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.VideoViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.callback.MultiCallback;
import logging.LogHelper;
import app.runner.TaskRunnable;

public final class HOAAlterationClickListener
  implements View.OnClickListener
{
  /**
   * Selects the button behaviour in onClick: 0 next or submit, 1 back, 2 permission check, and any
   * other value closes the activity.
   */
  public final int action;
  public final HOAAlterationActivity activity;

  @Override // android.view.View$OnClickListener
  public final void onClick(View view)
  {
    // Starts false so that a failed check, or a currentTab outside 0 to 3, stops the flow before
    // any navigation or upload.
    boolean valid = false;
    switch (action)
    {
      case 0:
        // Each case checks only the fields of the page now shown, and on success stores them in
        // the static formData map, which keeps them until the final upload.
        switch (this.activity.currentTab)
        {
          case 0:
            // Until cameraResultReceived is true, a click launches VideoViewActivity with request
            // code 126 and valid stays false, so the pager advances only on a click made after the
            // flag has been set.
            if (!this.activity.cameraResultReceived)
            {
              this.activity.startActivityForResult(new Intent(this.activity, VideoViewActivity.class), 126);
            }
            valid = this.activity.cameraResultReceived;
            break;
          case 1:
            // findViewById searches the whole hierarchy from the pager's root and returns the
            // first match, so these lookups rely on each id appearing once across the pages.
            View layoutView = this.activity.tabPager.getRootView();
            layoutView.findViewById(R.id.txtUnit);

            // The project address comes from the application object and is stored before any field
            // is checked, so it is already in formData even when a check below fails.
            HOAAlterationActivity.formData.put("ddlAddress", this.activity.app.getProjectAddress());

            EditText txtFirstName = (EditText) layoutView.findViewById(R.id.txtFirstName);
            EditText txtLastName = (EditText) layoutView.findViewById(R.id.txtLastName);
            EditText txtAddress1 = (EditText) layoutView.findViewById(R.id.txtAddress1);
            EditText txtAddress2 = (EditText) layoutView.findViewById(R.id.txtAddress2);
            EditText txtCity = (EditText) layoutView.findViewById(R.id.txtCity);
            Spinner spinnerState = (Spinner) layoutView.findViewById(R.id.spinnerState);
            EditText txtZipCode = (EditText) layoutView.findViewById(R.id.txtZipCode);
            EditText spinnerStateInput = (EditText) layoutView.findViewById(R.id.spinnerStateInput);

            // The checks run in field order and stop at the first failing field, which gets the
            // error text while valid stays false; a later field is only checked once every earlier
            // one has passed.
            if (androidx.fragment.app.e0_2.k(txtFirstName) == 0)
            {
              txtFirstName.setError("Enter a valid value");
            }
            else if (androidx.fragment.app.e0_2.k(txtLastName) == 0)
            {
              txtLastName.setError("Enter a valid value");
            }
            else if (androidx.fragment.app.e0_2.k(txtAddress1) == 0)
            {
              txtAddress1.setError("Enter a valid value");
            }
            else
            {
              txtAddress2.getText().toString();
              // City and zip code are tested only for empty text; no format is enforced on them.
              if (txtCity.getText().toString().length() == 0)
              {
                txtCity.setError("Enter a valid value");
              }
              else
              {
                String selectedState = spinnerState.getSelectedItem().toString();
                Log.d("HOAAlterationActivity", "Selected state = "+selectedState);

                if (txtZipCode.getText().toString().length() == 0)
                {
                  txtZipCode.setError("Enter a valid value");
                }
                else {
                  Log.d("HOAAlterationActivity", "Selected state: " + spinnerState.getSelectedItem().toString());

                  // Page values reach formData only after every check on this page has passed.
                  RequestUtils.putText(txtFirstName, HOAAlterationActivity.formData, "txtFirstName");
                  RequestUtils.putText(txtLastName, HOAAlterationActivity.formData, "txtLastName");
                  RequestUtils.putText(txtAddress1, HOAAlterationActivity.formData, "txtAddress1");
                  RequestUtils.putText(txtAddress2, HOAAlterationActivity.formData, "txtAddress2");
                  RequestUtils.putText(txtCity, HOAAlterationActivity.formData, "txtCity");
                  // ddlState is taken from the spinnerStateInput text field, not from the
                  // spinnerState selection, which is only logged above.
                  RequestUtils.putText(spinnerStateInput, HOAAlterationActivity.formData, "ddlState");
                  RequestUtils.putText(txtZipCode, HOAAlterationActivity.formData, "txtZipCode");

                  valid = true;
                }
              }
            }
            break;
          case 2:
            View view2 = this.activity.tabPager.getRootView();
            EditText editText1 = (EditText) view2.findViewById(R.id.txtContactEmail);
            EditText editText2 = (EditText) view2.findViewById(R.id.txtContactPhone);
            EditText editText3 = (EditText) view2.findViewById(R.id.txtDateNeeded);
            EditText editText4 = (EditText) view2.findViewById(R.id.txtElectronicSignature);
            EditText editText5 = (EditText) view2.findViewById(R.id.txtAlteration);
            Spinner spinner = (Spinner) view2.findViewById(R.id.spinnerShoeTypeInput);

            // Email is tested in two steps: empty text gets "Enter a valid value", and text that
            // fails the Android email pattern gets "Enter a valid email".
            if (editText1.getText().toString().length() == 0)
            {
              editText1.setError("Enter a valid value");
              valid = false;
            }
            else if (!Patterns.EMAIL_ADDRESS.matcher(editText1.getText().toString()).matches())
            {
              editText1.setError("Enter a valid email");
              valid = false;
            }
            else if (androidx.fragment.app.e0_2.k(editText2) == 0)
            {
              editText2.setError("Enter a valid value");
              valid = false;
            }
            else
            {
              String str1 = editText3.getText().toString();
              if (str1.length() == 0)
              {
                editText3.setError("Enter a valid value");
                valid =  false;
              }
              else
              {
                // The date must survive a parse-and-format round trip through MM/dd/yyyy
                // unchanged. A one-digit month such as 3 formats back as 03, and a lenient
                // overflow such as day 30 of month 02 rolls into month 03, so both differ from the
                // input and are rejected.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                boolean valid1 = false;
                try {
                  valid1 = str1.equals(simpleDateFormat.format(simpleDateFormat.parse(str1)));
                }
                catch (ParseException parseException) {
                  valid1 = false;
                }
                if (valid1)
                {
                  if (androidx.fragment.app.e0_2.k(editText4) == 0)
                  {
                    editText4.setError("Enter a valid value");
                    valid = false;
                  }
                  else if (androidx.fragment.app.e0_2.k(editText5) == 0)
                  {
                    editText5.setError("Enter a valid value");
                    valid = false;
                  }
                  else
                  {
                    // These four values are stored before the spinner check below, so they stay in
                    // formData even when the alteration type is missing.
                    RequestUtils.putText(editText5, HOAAlterationActivity.formData, "txtAlteration");
                    RequestUtils.putText(editText4, HOAAlterationActivity.formData, "txtElectronicSignature");
                    RequestUtils.putText(editText3, HOAAlterationActivity.formData, "txtDateNeeded");
                    RequestUtils.putText(editText1, HOAAlterationActivity.formData, "txtEmail");
                    HOAAlterationActivity.formData.put("txtPhone", editText2.getText().toString());
                    // Position 0 and -1, which means no selection, are both rejected, so the first
                    // spinner entry cannot count as a choice; e.g. position 2 stores that entry's
                    // text under ddlAlterationType.
                    if (spinner.getSelectedItemPosition() <= 0)
                    {
                      this.activity.showAlert(null, "Please select alteration type", false);
                      valid = false;
                    }
                    else
                    {
                      HOAAlterationActivity.formData.put("ddlAlterationType", spinner.getSelectedItem().toString());
                      valid = true;
                    }
                  }
                }
                else
                {
                  editText3.setError("Enter a valid value");
                  valid = false;
                }
              }
            }
            break;
          case 3:
            //This stage is for uploading images
            GridView gridView = (GridView) this.activity.tabPager.getRootView().findViewById(R.id.gridView);
            // The adapter is read as a plain BaseAdapter, and its getCount alone decides whether
            // any photo is present.
            BaseAdapter imageGridAdapter = (BaseAdapter) gridView.getAdapter();

            if (imageGridAdapter.getCount() == 0)
            {
              valid = false;
              this.activity.showAlert(null, "Select at least one photo.", false);
            }
            else
            {
              valid = true;
              // Each item's toString is stored under file0, file1 and so on, in adapter order;
              // e.g. two images become file0 and file1.
              for (int i = 0; i < imageGridAdapter.getCount(); i++)
              {
                String str = imageGridAdapter.getItem(i).toString();
                HOAAlterationActivity.formData.put("file"+i, str);
              }
            }

            break;
          default:
            valid = false;
        }

        // Returning here leaves currentTab and the pager where they were, so the user stays on the
        // failing page.
        if (!valid)
        {
          Log.e("HOAAlterationActivity", "Error on form validation");
          return;
        }
        else
        {
          Log.d("HOAAlterationActivity", "OK. form validation");
          // Page 3 is the last one: instead of advancing, it adds device, project and community
          // fields and sends the whole accumulated formData.
          if (this.activity.currentTab == 3)
          {
            HOAAlterationActivity.formData.put("device", "android");
            // The static projectId is turned into text by concatenating it with an empty string.
            HOAAlterationActivity.formData.put("ddlProject", HOAAlterationActivity.projectId+"");
            HOAAlterationActivity.formData.put("communityName",  this.activity.app.getProjectName());

            Log.d("HOAAlterationActivity", HOAAlterationActivity.formData.toString());

            //Progress dialog
            ProgressDialog progressDialog = new ProgressDialog(this.activity);
            progressDialog.setMessage("Please wait... ");
            progressDialog.setProgressStyle(0);
            progressDialog.setIndeterminate(true);
            // The dialog cannot be cancelled by the user and is handed to the callback below,
            // which is the only object that keeps a reference to it after onClick returns.
            progressDialog.setCancelable(false);
            progressDialog.show();

            OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(this.activity.app);
            // Connect and read timeouts of three minutes each are set on the builder before the
            // client is built from it.
            TimeUnit timeUnit = TimeUnit.MINUTES;
            OkHttpClient client = androidx.fragment.app.e0_2.q(
              builder.connectTimeout(3L, timeUnit)
                .readTimeout(3L, timeUnit)
            );
            MultiCallback callback = new MultiCallback(15, this.activity, progressDialog, false);
            Log.d("RestClient",
              "API_REQUEST_URL: https://www.portal.example/".concat("AddHOAAlterationRequest.aspx"));
            // enqueue runs the request in the background and onClick returns at once; the response
            // is handled by the MultiCallback created above.
            client.newCall(RestClient.buildMultipartRequest(
              "https://www.portal.example/".concat("AddHOAAlterationRequest.aspx"), HOAAlterationActivity.formData
            )).enqueue(callback);
          }
          else
          {
            // The pager and currentTab both move forward by one, so the two stay in step; e.g.
            // from page 1 the pager shows page 2 and currentTab becomes 2.
            this.activity.tabPager.setCurrentItem(this.activity.currentTab + 1);
            this.activity.currentTab++;
            LogHelper.appendAndLog(new StringBuilder("tab position: "), this.activity.currentTab, "HOAAlterationActivity");
            // submitButton is set to GONE only when the back branch reaches page 0, so after a
            // forward step from there TaskRunnable 17 is run on the UI thread.
            if ( this.activity.submitButton.getVisibility() == View.GONE)
            {
              this.activity.runOnUiThread(new TaskRunnable(17, this.activity));
            }
          }
        }
        break;
      case 1:
        // On the first page back does nothing; going back never removes values already stored in
        // formData.
        if (this.activity.currentTab != 0)
        {
          this.activity.tabPager.setCurrentItem(this.activity.currentTab - 1);
          this.activity.currentTab--;
          LogHelper.appendAndLog(new StringBuilder("tab position: "), this.activity.currentTab, "HOAAlterationActivity");
          // Reaching page 0 hides submitButton again, which makes the next forward step run
          // TaskRunnable 17 once more.
          if (this.activity.currentTab == 0)
          {
            this.activity.submitButton.setVisibility(View.GONE);
          }
        }
        break;
      case 2:
        // Action 2 turns the loading state off and then runs the activity's permission check, in
        // that order.
        this.activity.showLoading(false);
        this.activity.checkPermissions(null);
        break;
      default:
        this.activity.finish();
        break;
    }
  }

  public HOAAlterationClickListener(HOAAlterationActivity hOAAlterationActivity, int i) {
    this.action = i;
    this.activity = hOAAlterationActivity;
  }
}
