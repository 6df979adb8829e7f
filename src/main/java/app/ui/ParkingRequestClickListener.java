/*
 * Drives the buttons of a two-tab parking request form on ParkingRequestActivity. Action 0
 * validates the fields of the tab at activity.tabPosition and copies them into the static
 * pendingRequests map. It then moves to the next tab, or on tab 1 adds project details and sends
 * the whole map with OkHttp while a progress dialog blocks input. Action 1 steps back a tab,
 * action 2 calls setLoading(false), and any other value finishes the activity. tabPosition is kept
 * in step with the pager by hand in both directions.
 */
package app.ui;

import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.callback.MultiCallback;

import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParkingRequestClickListener implements View.OnClickListener {
  public final int action;
  public final ParkingRequestActivity activity;

  public ParkingRequestClickListener(ParkingRequestActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0: {
        // Continue / submit button
        View rootView = activity.tabPager.getRootView();
        String formValue;
        EditText inputEmail;
        EditText inputPhone;
        EditText inputDateNeeded;
        EditText inputEndDateNeeded;
        EditText inputNumberPasses;
        EditText inputDescription;

        // Each check returns at the first empty or invalid field after putting an error on it.
        // Fields after that one are not checked, and nothing from the tab's later puts is stored
        // until the form passes.
        switch(activity.tabPosition) {
          case 0: // Property info tab
            EditText inputUnitAddress = rootView.findViewById(R.id.ddlAddress);
            // Stored before any check, so the unit address reaches pendingRequests even when
            // validation below fails; it has no empty check of its own.
            ParkingRequestActivity.pendingRequests.put("ddlAddress", inputUnitAddress.getText().toString());

            EditText inputFirstName = rootView.findViewById(R.id.txtFirstName);
            EditText inputLastName = rootView.findViewById(R.id.txtLastName);
            EditText inputAddress1 = rootView.findViewById(R.id.txtPropAddress1);
            EditText inputAddress2 = rootView.findViewById(R.id.txtPropAddress2);
            EditText inputCity = rootView.findViewById(R.id.txtPropCity);
            Spinner inputState = rootView.findViewById(R.id.ddlPropState);
            EditText inputZipCode = rootView.findViewById(R.id.txtPropZipCode);

            formValue = inputFirstName.getText().toString();
            if (formValue.isEmpty()) {
              inputFirstName.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            formValue = inputLastName.getText().toString();
            if (formValue.isEmpty()) {
              inputLastName.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            formValue = inputAddress1.getText().toString();
            if (formValue.isEmpty()) {
              inputAddress1.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            formValue = inputCity.getText().toString();
            if (formValue.isEmpty()) {
              inputCity.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            Log.d("ParkingRequest", "Selected state = " + inputState.getSelectedItem().toString());

            formValue = inputZipCode.getText().toString();
            if (formValue.isEmpty()) {
              inputZipCode.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            Log.d("ParkingRequest", "Selected state: " + inputState.getSelectedItem().toString());

            ParkingRequestActivity.pendingRequests.put("txtFirstName", inputFirstName.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtLastName", inputLastName.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtPropAddress1", inputAddress1.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtPropAddress2", inputAddress2.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtPropCity", inputCity.getText().toString());

            // Look up the abbreviation of the selected state in the stored state list
            String selectedState = inputState.getSelectedItem().toString();
            // The state list is read from default shared preferences as a JSON array of objects
            // with FullName and Abbreviation fields. The spinner text is matched against FullName,
            // and the matching Abbreviation is stored. If the list is missing, cannot be parsed or
            // has no match, ddlPropState gets an empty string and the tab still advances.
            String stateList = PreferenceManager.getDefaultSharedPreferences(activity.appContext)
                .getString("state_list", null);
            String stateAbbreviation = "";
            if (stateList != null) {
              try {
                JSONArray states = new JSONArray(stateList);
                for (int i = 0; i < states.length(); i++) {
                  JSONObject state = (JSONObject) states.get(i);
                  if (selectedState.equals(state.getString("FullName"))) {
                    stateAbbreviation = state.getString("Abbreviation");
                    break;
                  }
                  // Only entries that did not match are logged, because a match breaks out first.
                  Log.d("ParkingRequest", state.getString("FullName"));
                }
              } catch (JSONException e) {
                Log.e("ParkingRequest", "Improper JSON string");
              }
            } else {
              Log.e("ParkingRequest", "No state list");
            }
            ParkingRequestActivity.pendingRequests.put("ddlPropState", stateAbbreviation);
            ParkingRequestActivity.pendingRequests.put("txtPropZipCode", inputZipCode.getText().toString());
            break;
          case 1: // Inputs after filling up property info
            inputEmail = rootView.findViewById(R.id.txtEmail);
            inputPhone = rootView.findViewById(R.id.txtPhone);
            inputDateNeeded = rootView.findViewById(R.id.txtDateNeeded);
            inputEndDateNeeded = rootView.findViewById(R.id.txtDateNeededEnd);
            inputNumberPasses = rootView.findViewById(R.id.txtNumPass);
            inputDescription = rootView.findViewById(R.id.txtDescription);

            formValue = inputEmail.getText().toString();
            if (formValue.isEmpty()) {
              inputEmail.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(formValue).matches()) {
              inputEmail.setError("Enter a valid email");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            formValue = inputPhone.getText().toString();
            // The empty test comes first, so isGlobalPhoneNumber only sees non-empty text; it
            // checks the form of the number and nothing more.
            if (formValue.isEmpty() || !PhoneNumberUtils.isGlobalPhoneNumber(formValue)) {
              inputPhone.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            formValue = inputDateNeeded.getText().toString();
            if (formValue.isEmpty()) {
              inputDateNeeded.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            } else {
              // SimpleDateFormat is lenient by default, so out-of-range parts roll over (month 13
              // becomes January of the next year), and parse ignores trailing text. Formatting the
              // parsed value and comparing it with the input rejects those cases. It also rejects
              // a month or day not padded to two digits.
              DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
              boolean isValid;
              try {
                isValid = df.format(df.parse(formValue)).equals(formValue);
              }
              catch (ParseException e) {
                isValid = false;
              }
              if (!isValid) {
                inputDateNeeded.setError("Enter a valid value");
                Log.e("ParkingRequest", "Error on form validation");
                return;
              }
            }

            formValue = inputEndDateNeeded.getText().toString();
            if (formValue.isEmpty()) {
              inputEndDateNeeded.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            } else {
              // Same round-trip check as for the start date above.
              DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
              boolean isValid;
              try {
                isValid = df.format(df.parse(formValue)).equals(formValue);
              }
              catch (ParseException e) {
                isValid = false;
              }
              if (!isValid) {
                inputEndDateNeeded.setError("Enter a valid value");
                Log.e("ParkingRequest", "Error on form validation");
                return;
              }
            }

            // Only presence is checked; the count is stored exactly as typed.
            formValue = inputNumberPasses.getText().toString();
            if (formValue.isEmpty()) {
              inputNumberPasses.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            formValue = inputDescription.getText().toString();
            if (formValue.isEmpty()) {
              inputDescription.setError("Enter a valid value");
              Log.e("ParkingRequest", "Error on form validation");
              return;
            }

            // These key names go into the request map unchanged and are sent as parameters on
            // submit.
            ParkingRequestActivity.pendingRequests.put("txtDescription", inputDescription.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtNumPass", inputNumberPasses.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtDateNeeded", inputDateNeeded.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtDateNeededEnd", inputEndDateNeeded.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtEmail", inputEmail.getText().toString());
            ParkingRequestActivity.pendingRequests.put("txtPhone", inputPhone.getText().toString());
            break;
          // Only tabs 0 and 1 exist; any other position logs an error and returns without moving
          // or submitting.
          default:
            Log.e("ParkingRequest", "Error on form validation");
            return;
        }

        Log.d("ParkingRequest", "OK. form validation");

        // Tab 1 is the last tab, so a pass here submits. Tab 0's values were stored when it passed
        // validation on the way to tab 1.
        if (activity.tabPosition == 1) {
          ParkingRequestActivity.pendingRequests.put("device", "android");
          // projectId is a static field of ParkingRequestActivity; joining it with an empty string
          // turns it into text for the map.
          ParkingRequestActivity.pendingRequests.put("ddlProject", ParkingRequestActivity.projectId + "");
          ParkingRequestActivity.pendingRequests.put("communityName", activity.app.getProjectName());

          Log.d("ParkingRequest", ParkingRequestActivity.pendingRequests.toString());

          // Not cancelable, so the back button does not close it; the MultiCallback below receives
          // it along with the activity.
          final ProgressDialog progressDialog = new ProgressDialog(activity);
          progressDialog.setMessage("Please wait...");
          progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
          progressDialog.setIndeterminate(true);
          progressDialog.setCancelable(false);
          progressDialog.show();

          // Submit the form
          OkHttpClient client = androidx.fragment.app.e0_2.q(androidx.fragment.app.e0_2.p(activity.app)
              .connectTimeout(3, TimeUnit.MINUTES)
              .readTimeout(3, TimeUnit.MINUTES));

          // The client built above waits up to three minutes to connect and up to three minutes to
          // read; response handling belongs to this MultiCallback with code 22.
          MultiCallback callback = new MultiCallback(22, activity, progressDialog, false);
          Log.d("RestClient", "API_REQUEST_URL: https://www.property-portal.example/addParkingRequest.aspx");
          // The whole pendingRequests map, with every stored field from both tabs, goes into one
          // GET request. enqueue returns at once, and OkHttp delivers the response to the callback
          // on its own worker thread.
          Call callResgister = client.newCall(RestClient.buildGetRequest(
              "https://www.property-portal.example/addParkingRequest.aspx",
              ParkingRequestActivity.pendingRequests)
          );
          callResgister.enqueue(callback);
        } else { // Proceed to next tab
          // The pager moves before tabPosition is incremented, so setCurrentItem receives the new
          // index (0 + 1 = 1), and tabPosition then becomes 1 to match.
          activity.tabPager.setCurrentItem(activity.tabPosition + 1);
          activity.tabPosition++;
          Log.d("ParkingRequest", "tab position: " + activity.tabPosition);
          // ActivityRunnable action 1 is posted to the UI thread only while the back button is
          // hidden, which is true when leaving tab 0.
          if (activity.backButton.getVisibility() == View.GONE) {
            activity.runOnUiThread(new ActivityRunnable(1, activity));
          }
        }

        break;
      }
      case 1:
        // Back button
        if (activity.tabPosition != 0) {
          activity.tabPager.setCurrentItem(activity.tabPosition - 1);
          activity.tabPosition--;
          Log.d("ParkingRequest", "tab position: " + activity.tabPosition);
          if (activity.tabPosition == 0) {
            activity.backButton.setVisibility(View.GONE);
          }
        }
        break;
      case 2:
        activity.setLoading(false);
        break;
      // Any other action value closes the form without saving or sending anything.
      default:
        activity.finish();
        break;
    }
  }
}
