/*
 * Applies one fetched result to an owner-portal screen, with caseIndex choosing the screen and the
 * result passed in as data. Case 0 builds the access-codes list, case 1 builds the directory list,
 * cases 2 to 4 update the login screen, and any other value fills the profile form. Each case
 * casts callback and data to the types it expects, so the creator must pair them with the right
 * caseIndex, or run throws a ClassCastException.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.callbacks.MultiTextWatcher;
import app.checkin.ListFilter;
import app.dispatch.AdapterActionDispatcher;
import app.libraries.TaggedHolder;
import app.listeners.ClickDispatcher;
import app.models.ProposalItem;
import app.models.ViolationItem;
import app.ui.CircleCropTransform;
import app.ui.PropertyItem;
import app.ui.ConsentCheck;
import app.ui.RecyclerListAdapter;
import app.ui.TaskDispatcher;
import app.ui.TaskDispatcher2;
import app.util.AppDataUtils;

import H6.F_2;
import H6.z_2;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandlerRunnable implements Runnable {
  public final int caseIndex;
  public final Callback callback;
  /**
   * A JSONObject for cases 0, 3, 4 and the default case, and a JSONArray for cases 1 and 2.
   */
  public final Object data;

  public ResponseHandlerRunnable(Callback caller, Object extra, int callType) {
    this.caseIndex = callType;
    this.callback = caller;
    this.data = extra;
  }

  @Override
  public final void run() {
    Callback callerObj0 = this.callback;
    Object extraObj0 = this.data;

    switch(this.caseIndex) {
      case 0:
        TaskDispatcher caller0 = (TaskDispatcher) callerObj0;
        ArrayList list0 = new ArrayList<ProposalItem>();
        OwnerPortalAccessCodesActivity activity = (OwnerPortalAccessCodesActivity) caller0.target;
        // The rows come from the activity's accessCodes array, not from data. With no stored codes
        // the list stays empty, which shows the no-results view below.
        if(activity.accessCodes != null) {
          for(int i = 0; i < activity.accessCodes.length(); ++i) {
            // Each entry has its own try, so a missing or mistyped key drops only that entry;
            // getString, getInt and getBoolean throw JSONException where the opt methods would
            // return defaults.
            try {
              JSONObject code = activity.accessCodes.getJSONObject(i);
              Log.e("OwnerPortalAccessCodes", "Access code entry id: " + code.optInt("id"));
              PropertyItem item0 = AppDataUtils.findPropertyById(activity.getApplicationContext(), code.getString("ProjectId"));
              ProposalItem proposal0 = new ProposalItem();
              proposal0.editable = true;
              proposal0.id = code.getInt("id");
              proposal0.title = code.getString("Name") + ": " + code.getString("CodePurpose");
              proposal0.codeNumber = code.getString("CodeNumber");
              proposal0.active = code.getBoolean("isActive");
              // Rows start out editable. Only when the project id matches a known property does
              // that property's accessCodesEdits decide.
              if(item0 != null) {
                proposal0.editable = item0.accessCodesEdits;
              }
              list0.add(proposal0);
            } catch(JSONException exc0) {
              exc0.printStackTrace();
            }
          }
        }

        activity.getApplicationContext();
        RecyclerListAdapter adapter = new RecyclerListAdapter(1);
        new ListFilter(2, adapter);
        // entries and allEntries point to the same list object, so the adapter starts with every
        // row visible and an empty filter.
        adapter.filterText = "";
        adapter.entries = list0;
        adapter.allEntries = list0;
        activity.accessCodesAdapter = adapter;
        // The observer handles later changes. The check right after it sets the views for this
        // first fill, since registering an observer does not call onChanged.
        adapter.registerAdapterDataObserver(new EmptyStateUpdater(caller0, 0));
        if(activity.accessCodesAdapter.entries.size() == 0) {
          activity.mNoResults.setVisibility(View.VISIBLE);
          activity.mAccessCodes.setVisibility(View.GONE);
        }
        else {
          activity.mNoResults.setVisibility(View.GONE);
          activity.mAccessCodes.setVisibility(View.VISIBLE);
        }

        RecyclerListAdapter adapter0 = activity.accessCodesAdapter;
        JSONObject entry0 = (JSONObject)extraObj0;
        // The response object is carried in the adapter's extra, so data must be a JSONObject here
        // even though the rows do not use it.
        adapter0.extra = new AdapterActionDispatcher(caller0, 12, entry0);
        activity.mAccessCodes.setAdapter(adapter0);
        return;

      case 1:
        TaggedHolder caller1 = (TaggedHolder) callerObj0;
        ArrayList list1 = new ArrayList<ViolationItem>();
        int i = 0;

        // data is the directory array. Each element becomes one ViolationItem only when all six
        // keys read below are present.
        while(i < ((JSONArray)extraObj0).length()) {
          try {
            JSONObject extra = ((JSONArray)extraObj0).getJSONObject(i);
            Log.e("OwnerPortalDirectory", extra.toString());
            ViolationItem item1 = new ViolationItem();
            JSONObject userinfo = extra;
            // entries without an id are skipped
            userinfo.getString("id");
            // Any missing key throws before list1.add, so a partly filled item is dropped along
            // with its entry.
            item1.name = userinfo.getString("name");
            item1.image = userinfo.getString("image");
            item1.address = userinfo.getString("address");
            item1.phone = userinfo.getString("phone");
            item1.email = userinfo.getString("email");
            list1.add(item1);
          } catch(JSONException exc1) {
            exc1.printStackTrace();
          }

          ++i;
        }

        OwnerPortalDirectoryListActivity activity0 = (OwnerPortalDirectoryListActivity) caller1.payload;
        activity0.getApplicationContext();
        RecyclerListAdapter adapter1 = new RecyclerListAdapter(2);
        // Here the ListFilter is kept as the adapter's extra, unlike in case 0.
        adapter1.extra = new ListFilter(3, adapter1);
        adapter1.filterText = "";
        adapter1.entries = list1;
        adapter1.allEntries = list1;
        activity0.directoryAdapter = adapter1;
        adapter1.registerAdapterDataObserver(new EmptyStateUpdater(caller1, 1));

        // The search box's watcher is given the same caller as the observer.
        activity0.mSearch.addTextChangedListener(new MultiTextWatcher(0, caller1));

        // The adapter is attached last, after its observer and the search watcher are in place.
        activity0.mDirectory.setAdapter(activity0.directoryAdapter);
        return;

      case 2:
        TaskDispatcher caller2 = (TaskDispatcher) callerObj0;
        OwnerPortalLoginActivity activity1 = (OwnerPortalLoginActivity) caller2.target;
        JSONArray lookup1 = (JSONArray)extraObj0;
        // Only a null array stops this case; the array's contents are not read further.
        if(lookup1 == null) {
          return;
        }

        // The project name is shown and the unit list loaded only when a project id is set and
        // matches a known property.
        if(activity1.projectId != null) {
          PropertyItem community = AppDataUtils.findPropertyById(activity1.getApplicationContext(), activity1.projectId);
          if(community != null) {
            activity1.mProject.setText(community.name);
            activity1.loadUnitList();
          }
        }
        return;

      case 3:
        ConsentCheck caller3 = (ConsentCheck) callerObj0;
        JSONObject body = (JSONObject)extraObj0;
        String code0 = body.optString("Results");
        OwnerPortalLoginActivity activity2 = (OwnerPortalLoginActivity) caller3.target;
        if(code0 == null) {
          return;
        }

        // The unit field's click handler is given the Results string from the response.
        activity2.mUnit.setOnClickListener(new ClickDispatcher(activity2, 1, code0));
        return;

      case 4:
        TaskDispatcher2 caller4 = (TaskDispatcher2) callerObj0;
        JSONObject data4 = (JSONObject)extraObj0;
        OwnerPortalLoginActivity activity3 = (OwnerPortalLoginActivity) caller4.target;
        // Each of the four contact rows is shown with its label only for a non-empty value.
        // optString returns an empty string for a missing key, which hides the row.
        if(!TextUtils.isEmpty(data4.optString("email1"))) {
          activity3.mLLSendEmail1.setVisibility(View.VISIBLE);
          activity3.mSendEmail1.setText("Send By Email: " + data4.optString("email1"));
        }
        else {
          activity3.mLLSendEmail1.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data4.optString("email2"))) {
          activity3.mLLSendEmail2.setVisibility(View.VISIBLE);
          activity3.mSendEmail2.setText("Send By Email: " + data4.optString("email2"));
        }
        else {
          activity3.mLLSendEmail2.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data4.optString("phone1"))) {
          activity3.mLLSendPhone1.setVisibility(View.VISIBLE);
          activity3.mSendPhone1.setText("Send By Text: " + data4.optString("phone1"));
        }
        else {
          activity3.mLLSendPhone1.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data4.optString("phone2"))) {
          activity3.mLLSendPhone2.setVisibility(View.VISIBLE);
          activity3.mSendPhone2.setText("Send By Text: " + data4.optString("phone2"));
        }
        else {
          activity3.mLLSendPhone2.setVisibility(View.GONE);
        }

        // The warning card is made visible only when all four values are empty; this case never
        // hides it.
        if(TextUtils.isEmpty(data4.optString("email1")) && TextUtils.isEmpty(data4.optString("email2")) && TextUtils.isEmpty(data4.optString("phone1")) && TextUtils.isEmpty(data4.optString("phone2"))) {
          activity3.mCardLoginWarning.setVisibility(View.VISIBLE);
        }

        // post queues the scroll runnable on the view's message queue, so it runs after the
        // visibility changes above are applied.
        activity3.mOwnerPortalLogin.post(new LoginScrollRunnable(caller4, 2));
        return;

      default:
        JSONObject userinfo0 = (JSONObject)extraObj0;
        TaggedHolder holder0 = (TaggedHolder) callerObj0;
        OwnerPortalProfileActivity activity4 = (OwnerPortalProfileActivity) holder0.payload;

        try {
          String userName = userinfo0.optString("Name_1", "");
          // Name_1 is split once at the first comma, with the last name before it and the first
          // name after it. For "Smith, John A" the first name becomes "John A" and the last name
          // "Smith". With no comma, name[1] is out of range, the catch swallows the error and both
          // fields keep their old text.
          String[] name = userName.split(",", 2);
          activity4.mProfileFirstName.setText(name[1].trim());
          activity4.mProfileLastName.setText(name[0].trim());
        }
        catch(NullPointerException | IndexOutOfBoundsException exc3) {
        }

        activity4.mProfilePhone.setText(userinfo0.optString("Cellular_name_1", ""));
        activity4.mProfileEmail.setText(userinfo0.optString("Email_Address", ""));
        // The civic number and street are joined by one space, so with both missing the field
        // shows a lone space.
        activity4.mPropertyAddr.setText(userinfo0.optString("Unit_Civic_Number", "") + " " + userinfo0.optString("Unit_Address", ""));
        activity4.mPropertyCity.setText(userinfo0.optString("Unit_City", ""));
        activity4.mePropertyState.setText(userinfo0.optString("Unit_State", ""));
        activity4.mPropertyZip.setText(userinfo0.optString("Unit_Zip", ""));

        try {
          int propertyStateIndex = Arrays.binarySearch(null, AppDataUtils.getStateFullName(activity4.getApplicationContext(), userinfo0.optString("State", "")));
          activity4.mPropertyState.setSelection(propertyStateIndex);
        }
        catch(NullPointerException exc4) {
        }

        activity4.mProfileAddr1.setText(userinfo0.optString("Address_Line_1", ""));
        activity4.mProfileAddr2.setText(userinfo0.optString("Address_Line_2", ""));
        activity4.mProfileCity.setText(userinfo0.optString("City", ""));
        activity4.mProfileZip.setText(userinfo0.optString("Zip", ""));
        activity4.meProfileState.setText(userinfo0.optString("State", ""));

        try {
          int ownerState = Arrays.binarySearch(null, AppDataUtils.getStateFullName(
              activity4.getApplicationContext(), userinfo0.optString("Unit_State", "")));
          activity4.mProfileState.setSelection(ownerState);
        }
        catch(NullPointerException exc5) {
        }

        // The directory listener is removed while the switches are set from the response and put
        // back at the end, so these programmatic changes do not reach ProfileToggleListener.
        activity4.mProfileVisibleDirectory.setOnCheckedChangeListener(null);
        // Each flag is true only for "on" in any letter case; a missing key defaults to "off".
        boolean email = userinfo0.optString("Owner_Customer_Field_3", "off").equalsIgnoreCase("on");
        boolean phone = userinfo0.optString("Owner_Customer_Field_4", "off").equalsIgnoreCase("on");
        boolean photo = userinfo0.optString("Owner_Customer_Field_9", "off").equalsIgnoreCase("on");
        boolean showInDirectory = userinfo0.optString("Show_owner_from_public_directory","off").equalsIgnoreCase("on");

        activity4.mProfileEmailToggle.setChecked(email);
        activity4.mProfilePhoneToggle.setChecked(phone);
        activity4.mProfileImageToggle.setChecked(photo);
        activity4.mProfileVisibleDirectory.setChecked(showInDirectory);
        // The three detail switches can be changed only while the directory switch is on. When it
        // is off they are also forced off, whatever the response said.
        activity4.mProfileEmailToggle.setEnabled(showInDirectory);
        activity4.mProfilePhoneToggle.setEnabled(showInDirectory);
        activity4.mProfileImageToggle.setEnabled(showInDirectory);

        if(!showInDirectory) {
          activity4.mProfileEmailToggle.setChecked(false);
          activity4.mProfilePhoneToggle.setChecked(false);
          activity4.mProfileImageToggle.setChecked(false);
        }

        activity4.canEdit = false;
        activity4.mProfileVisibleDirectory.setOnCheckedChangeListener(new ProfileToggleListener(activity4));
        Log.d("OwnerPortalProfile", "PROFILE IMAGE URL FROM API = " + userinfo0.optString("imageURL"));

        // The profile image is requested only for a non-empty imageURL and drawn into
        // mOwnerProfile with a circle crop.
        if(!TextUtils.isEmpty(userinfo0.optString("imageURL", ""))) {
          F_2 imgReq = z_2.d().f(userinfo0.optString("imageURL"));
          imgReq.f(new CircleCropTransform(1));
          imgReq.e(2131230976);
          imgReq.d(activity4.mOwnerProfile, null);
        }
    }
  }
}
