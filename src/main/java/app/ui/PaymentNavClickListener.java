/*
 * Drives the Next (mode 0) and Previous (any other mode) buttons of a multi-page payment wizard.
 * The current page is held in the activity's tabPosition and mirrored on its view pager. Next
 * validates the current page, may start a network request whose callback takes over, and copies
 * the selected property's payment details into static fields on the activity. It then advances a
 * page, except on page 4, where it opens the stored payment link. Previous steps back one page;
 * page 3 jumps to page 1, and page 0 leaves for an external sign-in address.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.callback.MultiCallback;

import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import logging.LogHelper;

import okhttp3.OkHttpClient;

public final class PaymentNavClickListener
        implements View.OnClickListener
{

    public final int mode;
    public final MakePaymentAssociationActivity activity;

    public PaymentNavClickListener(MakePaymentAssociationActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        switch (mode) {
            case 0: // '\0'
                // tabPos is read once for the page checks. The code at the end rereads
                // activity.tabPosition, because the branches can change it.
                int tabPos = activity.tabPosition;
                EditText addressField;
                EditText nameField;
                // Page 0 requests the active project list and returns before the advance code, so
                // the page does not move on this click.
                if(tabPos == 0)
                {
                    // The static list is also scanned by PaymentTabRunnable to find the saved
                    // property. It is emptied before the new request.
                    MakePaymentAssociationActivity.paymentItems.clear();
                    OkHttpClient client = androidx.fragment.app.e0_2.q((androidx.fragment.app.e0_2.p(this.activity.app)).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                    // This reuses the activity's shared progress dialog, unlike page 2, which
                    // creates its own. PaymentTabRunnable cancels this shared dialog if it is
                    // showing.
                    this.activity.progressDialog.setCancelable(false);
                    this.activity.progressDialog.setMessage("getting project list...");
                    this.activity.progressDialog.setProgressStyle(0);
                    this.activity.progressDialog.show();
                    HashMap params = new HashMap();
                    params.put("type", "Associatiion Fees");
                    ApiResponseHandler multiCallback = new ApiResponseHandler(1, this.activity);
                    client.newCall(RestClient.buildGetRequest("https://www.mgmt-portal.example/api/appdata.aspx?Request_Type=GetActiveProjectListPayment", params)).enqueue(multiCallback);
                    Log.e("MakePaymentAssociationActivity", "Error on form validation");
                    return;
                }
                else if(tabPos != 1)
                {
                    // Page 2 searches by name or address. At least one of the two must be
                    // non-empty; otherwise an alert shows and nothing is sent.
                    if(tabPos == 2)
                    {
                        addressField = (EditText)this.activity.viewPager.getRootView().findViewById(R.id.address_tv);
                        nameField = (EditText)this.activity.viewPager.getRootView().findViewById(R.id.fname_tv);
                        if(nameField.getText().length() == 0 && addressField.getText().length() == 0)
                        {
                            CharSequence message = "Please enter either name or address.";
                            MakePaymentAssociationActivity.showAlertDialog(this.activity, null, message, false);
                            return;
                        }
                        String name = nameField.getText().toString();
                        String address = addressField.getText().toString();

                        // When no property has been chosen yet (lastPage 0), the saved preferred
                        // property id is used. It must parse as an int, or Integer.parseInt throws
                        // NumberFormatException.
                        if(this.activity.lastPage == 0 && !"".equals(activity.app.getPreferredPropertyList())){
                            this.activity.lastPage = Integer.parseInt(activity.app.getPreferredPropertyList());
                        }

                        HashMap filterParams = new HashMap();
                        androidx.fragment.app.e0_2.z(new StringBuilder(), this.activity.lastPage, "", filterParams, "ProjectID");
                        filterParams.put("Address", address);
                        filterParams.put("Name", name);

                        OkHttpClient client = androidx.fragment.app.e0_2.q((androidx.fragment.app.e0_2.p(this.activity.app)).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                        ProgressDialog progressDialog = new ProgressDialog(this.activity);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("please wait...");
                        progressDialog.setProgressStyle(0);
                        progressDialog.show();
                        // A new progress dialog is created for this request and handed to the
                        // MultiCallback with mode 21. The method returns here, so the page does
                        // not advance on this click.
                        MultiCallback multiCallback = new MultiCallback(21, this.activity, progressDialog, false);
                        client.newCall(RestClient.buildGetRequest("https://www.mgmt-portal.example/api/appdata.aspx?Request_Type=GetAccountListPayment", filterParams)).enqueue(multiCallback);
                        return;
                    }
                    if(tabPos == 3)
                    {
                        // Page 3 requires a selected list item; a selectedPosition below zero
                        // means nothing is selected and gives the same alert as page 1. A valid
                        // selection is only logged, then falls through to the shared advance code.
                        ListView listView = (ListView)this.activity.viewPager.getRootView().findViewById(2131362607);
                        SelectableItemAdapter adapter = (SelectableItemAdapter)listView.getAdapter();
                        int indexSelected = adapter.selectedPosition;
                        FormEntry selectedItem = null;
                        if(indexSelected >= 0)
                        {
                            selectedItem = (FormEntry)adapter.items.get(indexSelected);
                        }
                        if(selectedItem == null)
                        {
                            String message = "Select a community.";
                            MakePaymentAssociationActivity.showAlertDialog(this.activity, null, message, false);
                            Log.e("MakePaymentAssociationActivity", "Error on form validation");
                            return;
                        }
                        LogHelper.appendAndLog(new StringBuilder("Selected Item: ").append(selectedItem.label).append(" id: "), selectedItem.code, "MakePaymentAssociationActivity");
                    }
                } else
                {
                    // On page 1, the selected property's id becomes lastPage. Its payment link,
                    // type and date are copied into static fields on the activity, which page 4
                    // later reads.
                    ListView listView = (ListView)this.activity.viewPager.getRootView().findViewById(2131362609);
                    CommunityListAdapter adapter = (CommunityListAdapter)listView.getAdapter();
                    int indexSelected = adapter.selectedPosition;
                    PropertyItem selectedItem = null;
                    if(indexSelected >= 0)
                    {
                        selectedItem = (PropertyItem)adapter.items.get(indexSelected);
                    }
                    if(selectedItem == null)
                    {
                        String message = "Select a community.";
                        MakePaymentAssociationActivity.showAlertDialog(this.activity, null, message, false);
                        Log.e("MakePaymentAssociationActivity", "Error on form validation");
                        return;
                    }
                    Log.d("MakePaymentAssociationActivity", "Selected Item: " + selectedItem.name + " id: " + selectedItem.id);
                    LogHelper.appendAndLog(new StringBuilder("Selected payment link = "), MakePaymentAssociationActivity.assocPaymentId, "MakePaymentAssociationActivity");
                    this.activity.lastPage = selectedItem.id;
                    MakePaymentAssociationActivity.assocPaymentId = selectedItem.paymentLink;
                    MakePaymentAssociationActivity.assocPaymentType = selectedItem.paymentType;
                    MakePaymentAssociationActivity.assocPaymentDate = selectedItem.paymentDate;
                }

                // Page 4 reaches here because it matches none of the branches above. With a stored
                // payment link it opens that URI and stays on the page; without one it returns to
                // page 2 to search.
                if(activity.tabPosition == 4){
                    if(MakePaymentAssociationActivity.assocPaymentId != null){
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MakePaymentAssociationActivity.assocPaymentId));
                        this.activity.startActivity(intent);
                        return;
                    }
                    activity.tabPosition = 2;
                    activity.viewPager.setCurrentItem(2);
                    return;
                }
                // The pager and tabPosition move together. For example, a valid selection on page
                // 1 moves both to 2, and page 3 moves to 4.
                this.activity.viewPager.setCurrentItem(1 + this.activity.tabPosition);
                this.activity.tabPosition = 1 + this.activity.tabPosition;
                LogHelper.logWithTag(new StringBuilder("tab position start: "), activity.tabPosition, "MakePaymentAssociationActivity");
                return;

            default:
                LogHelper.logWithTag(new StringBuilder("Previous clicked = "), activity.tabPosition, "MakePaymentAssociationActivity");
                // Previous on the first page leaves the wizard for an external sign-in address
                // instead of moving the pager.
                if(activity.tabPosition == 0)
                {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://signin.cit.com"));
                    activity.startActivity(intent);
                }
                else if(activity.tabPosition == 3)
                {
                    // Page 3 goes back two steps to page 1, skipping page 2 on the way back.
                    activity.tabPosition = 1;
                    activity.viewPager.setCurrentItem(1);
                }
                else
                {
                    // Every other page steps back one, for example 4 to 3 or 2 to 1.
                    activity.viewPager.setCurrentItem(-1 + this.activity.tabPosition);
                    this.activity.tabPosition = -1 + this.activity.tabPosition;
                    LogHelper.logWithTag(new StringBuilder("tab position start 2: "), activity.tabPosition, "MakePaymentAssociationActivity");
                }
                return;
        }
    }
}
