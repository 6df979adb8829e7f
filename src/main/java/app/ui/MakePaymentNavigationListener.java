/*
 * Drives the step-by-step payment flow in MakePaymentActivity. Kind 0 is the forward button and
 * any other kind is the back button. Both act on the activity's currentTab, which has to stay in
 * step with the ViewPager's current page. Forward checks each step before moving on: step 1 needs
 * a chosen community, step 2 searches accounts by name or address, step 3 needs a chosen account,
 * and step 4 opens the stored payment link. Branches that send a request enqueue an OkHttp call
 * whose MultiCallback (mode 19 or 20) handles the reply, and they return without moving the page.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.callback.MultiCallback;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import logging.LogHelper;
import okhttp3.OkHttpClient;

public final class MakePaymentNavigationListener implements View.OnClickListener {
    public final int kind;
    public final MakePaymentActivity activity;

    public MakePaymentNavigationListener(MakePaymentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MakePaymentActivity makePaymentActivity = activity;
        switch (kind) {
            default:
                ArrayList arrayList = MakePaymentActivity.projectList;
                // On tab 0, Back does not move the pager. Instead it sets unusedFlag and reloads
                // the project list, and that flag changes how step 1 and the kind 1 button labels
                // behave.
                int tabIndex = makePaymentActivity.currentTab;
                LogHelper.logWithNumber(new StringBuilder("Previous clicked = "), tabIndex, "MakePaymentActivity");
                if (tabIndex == 0) {
                    makePaymentActivity.unusedFlag = true;
                    makePaymentActivity.loadProjectList();
                    return;

                }
                // The pager moves first and currentTab is then decremented, so both point at the
                // previous page; from tab 3, both become 2.
                makePaymentActivity.viewPager.setCurrentItem(tabIndex - 1);
                MakePaymentActivity makePaymentActivity2 = activity;
                makePaymentActivity2.currentTab = makePaymentActivity2.currentTab - 1;
                LogHelper.logWithNumber(new StringBuilder("tab position start 2: "), makePaymentActivity2.currentTab, "MakePaymentActivity");
                return;

            case 0:
                switch (makePaymentActivity.currentTab) {
                    // On step 0, Next does not advance either. It clears unusedFlag and reloads
                    // the project list.
                    case 0:
                        makePaymentActivity.unusedFlag = false;
                        makePaymentActivity.loadProjectList();
                        Log.e("MakePaymentActivity", "Error on form validation");
                        return;
                    case 1:
                        // The adapter is found by id through the pager's root view, so the
                        // listContent ListView must be in the view hierarchy when Next is pressed.
                        CommunityListAdapter communityListAdapter = (CommunityListAdapter) ((ListView) makePaymentActivity.viewPager.getRootView().findViewById(R.id.listContent)).getAdapter();
                        int selectedPosition = communityListAdapter.selectedPosition;
                        // A negative selectedPosition means nothing is chosen, which yields null
                        // and the "Select a community." dialog.
                        PropertyItem propertyItem = selectedPosition < 0 ? null : (PropertyItem) communityListAdapter.items.get(selectedPosition);
                        if (propertyItem == null) {
                            MakePaymentActivity.showDialog(makePaymentActivity, null, "Select a community.", false);
                            Log.e("MakePaymentActivity", "Error on form validation");
                            return;
                        }
                        Log.d("MakePaymentActivity", "Selected Item: " + propertyItem.name + " id: " + propertyItem.id);

                        LogHelper.logWithText(new StringBuilder("Selected payment link = "), MakePaymentActivity.selectedProjectName, "MakePaymentActivity");
                        // The chosen item's id and payment link are saved on the activity for
                        // later steps. unusedIndex becomes the ProjectID for the step 2 account
                        // search, and selectedProjectName is the link opened at step 4.
                        makePaymentActivity.unusedIndex = propertyItem.id;
                        MakePaymentActivity.selectedProjectName = propertyItem.paymentLink;
                        // Without unusedFlag the flow simply advances. With it, a payment link is
                        // required, and a FormAlerts request is sent instead of advancing.
                        if (!makePaymentActivity.unusedFlag) {
                            break;
                        }
                        if (TextUtils.isEmpty(MakePaymentActivity.selectedProjectName)) {
                            MakePaymentActivity.showDialog(makePaymentActivity, null, "Cannot find payment info", false);
                            Log.e("MakePaymentActivity", "Error on form validation");
                            return;
                        }
                        Log.d("MakePaymentActivity", "Selected Item: " + propertyItem.name + " id: " + propertyItem.id);
                        HashMap<String, String> hashMap = new HashMap();
                        androidx.fragment.app.e0_2.z(new StringBuilder(), propertyItem.id, "", hashMap, "ProjectID");
                        hashMap.put("FormName", "Maintenance_Request");
                        OkHttpClient client = androidx.fragment.app.e0_2.q(androidx.fragment.app.e0_2.p((BlackstoneApp) makePaymentActivity.getApplicationContext()).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                        // The activity's dialog field is made non-cancelable, set to progress
                        // style 0 (spinner) and shown before the request is enqueued, so it stays
                        // up while the call runs.
                        makePaymentActivity.activity.setCancelable(false);
                        makePaymentActivity.activity.setMessage("fetching notice...");
                        makePaymentActivity.activity.setProgressStyle(0);
                        makePaymentActivity.activity.show();
                        MultiCallback multiCallback = new MultiCallback(19, makePaymentActivity, propertyItem, false);
                        // enqueue runs the call on OkHttp's own threads and returns at once.
                        // MultiCallback mode 19 receives the activity and the chosen item to act
                        // on the reply.
                        client.newCall(RestClient.buildGetRequest("https://www.portal.example/api/appdata.aspx?Request_Type=FormAlerts", hashMap)).enqueue(multiCallback);
                        Log.e("MakePaymentActivity", "Error on form validation");
                        return;

                    case 2:
                        View tabsView = makePaymentActivity.viewPager.getRootView();
                        EditText emailInput = (EditText) tabsView.findViewById(R.id.input_username);
                        EditText passwordInput = (EditText) tabsView.findViewById(R.id.input_password);
                        // The dialog appears only when both fields are empty, so a name alone or
                        // an address alone is enough. Text from input_username is sent as Name and
                        // text from input_password as Address.
                        if (emailInput.getText().length() == 0 && passwordInput.getText().length() == 0) {
                            MakePaymentActivity.showDialog(makePaymentActivity, null, "Please enter either name or address.", false);
                            return;
                        }
                        String name = emailInput.getText().toString();
                        String email = passwordInput.getText().toString();
                        // While unusedIndex is still 0, the app's preferred property text supplies
                        // the ProjectID; for example, "12" gives 12. parseInt throws
                        // NumberFormatException if that text is not a whole number.
                        if (makePaymentActivity.unusedIndex == 0 && !TextUtils.isEmpty(makePaymentActivity.blackstoneApp.getPreferredPropertyList())) {
                            int propertyId = Integer.parseInt(makePaymentActivity.blackstoneApp.getPreferredPropertyList());
                            makePaymentActivity.unusedIndex = propertyId;
                        }
                        HashMap<String, String> hashMap2 = new HashMap<String, String>();
                        androidx.fragment.app.e0_2.z(new StringBuilder(), makePaymentActivity.unusedIndex, "", hashMap2, "ProjectID");
                        hashMap2.put("Address", email);
                        hashMap2.put("Name", name);
                        // The client is built to wait up to three minutes to connect and another
                        // three minutes to read.
                        OkHttpClient client2 = RequestUtils.buildClient(androidx.fragment.app.e0_2.p(makePaymentActivity.blackstoneApp).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                        // A new spinner dialog is created for this search and passed to
                        // MultiCallback mode 20 together with the activity.
                        ProgressDialog progressDialog = new ProgressDialog(makePaymentActivity);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("please wait...");
                        progressDialog.setProgressStyle(0);
                        progressDialog.show();
                        MultiCallback multiCallback1 = new MultiCallback(20, makePaymentActivity, progressDialog, false);
                        client2.newCall(RestClient.buildGetRequest("https://www.portal.example/api/appdata.aspx?Request_Type=GetAccountList", hashMap2)).enqueue(multiCallback1);
                        return;

                    case 3:
                        SelectableListAdapter accountListAdapter = (SelectableListAdapter) ((ListView) makePaymentActivity.viewPager.getRootView().findViewById(R.id.listview_new_account)).getAdapter();
                        int accountPosition = accountListAdapter.selectedPosition;
                        // This uses the same selection rule as step 1, applied to the account
                        // list's SelectableListAdapter.
                        NoticeItem accountItem = accountPosition < 0 ? null : (NoticeItem) accountListAdapter.items.get(accountPosition);
                        if (accountItem == null) {
                            MakePaymentActivity.showDialog(makePaymentActivity, null, "Select a community.", false);
                            Log.e("MakePaymentActivity", "Error on form validation");
                            return;
                        }
                        LogHelper.logWithText(new StringBuilder("Selected Item: ").append(accountItem.primaryText).append(" id: "), accountItem.key, "MakePaymentActivity");
                        break;

                    default:

                }
                // This is reached from step 1 without unusedFlag, from step 3, and from any other
                // tab. On tab 4, Forward opens selectedProjectName with ACTION_VIEW; if that is
                // null, the flow jumps back to tab 2, the account search.
                int tabIndex2 = makePaymentActivity.currentTab;
                if (tabIndex2 == 4) {
                    String str = MakePaymentActivity.selectedProjectName;
                    if (str != null) {
                        makePaymentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        return;
                    }
                    makePaymentActivity.currentTab = 2;
                    makePaymentActivity.viewPager.setCurrentItem(2);
                    return;
                } else {
                    // Otherwise the pager and currentTab move forward together, so from tab 1 both
                    // become 2.
                    makePaymentActivity.viewPager.setCurrentItem(tabIndex2 + 1);
                    makePaymentActivity.currentTab++;
                    LogHelper.logWithNumber(new StringBuilder("tab position start: "), makePaymentActivity.currentTab, "MakePaymentActivity");
                    return;
                }

        }
    }
}
