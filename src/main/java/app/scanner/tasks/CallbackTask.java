/*
 * Runs one deferred UI step chosen by caseId, casting target and argument to the types that step
 * expects. The creator must pair each caseId with matching objects, or run throws
 * ClassCastException. The steps update the plate scanner list, fill the maintenance proposal forms
 * from JSON, download a business image, and report the success or failure of business, listing,
 * marketplace, sell item, license plate and tow info requests. Case 12 chains into case 10 by
 * handing a new CallbackTask to runOnUiThread. Any caseId without its own case runs the tow info
 * response branch in default.
 */
package app.scanner.tasks;

import app.api.ApiCallbackHandler;
import app.base.AlertParams;
import app.base.CallbackDispatcher;
import app.base.MultiplexCallback;
import app.callback2.MaintenanceCallback;
import app.callback2.ProposalFormFragment;
import app.callback2.SignatureFragment;
import app.callbacks.MultiActionDialogListener;
import app.dialog.AlertDialogBuilder;
import app.dalvatro.LicensePlateCallback;
import app.ui.ApiResponseHandler;
import app.ui.PlateScanCallback;
import app.ui.PropertyItem;
import app.util.AppDataUtils;
import app.util.DialogUtils;
import callbacks.BitMatrixParser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;
import com.cyrarel.blackstonemanagement.maintenance_proposal.MaintenanceProposalActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyBusinessList;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyListing;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlace;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;
import com.cyrarel.blackstonemanagement.dalvatro.TowInfoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.LinkedHashMap;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several deferred callbacks, chosen by caseId, on a target with one argument.
public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run. Cases 0, 1 and 10 through 25 have their own code; every other
     * value, including 2 through 9 and negatives, runs the default tow info response branch.
     */
    public final int caseId;
    /**
     * Receiver whose type depends on caseId, for example a PlateScanCallback for case 0, a
     * ProposalFormFragment for case 10 or an AddBusinessActivity for case 13.
     */
    public final Object target;
    /**
     * Payload whose type also depends on caseId: a ScannedPlate, a file name, a JSON string, a
     * JSONObject, a ProgressDialog, an IOException or a LinearLayout.
     */
    public final Object argument;

    /**
     * The parameter order is target, caseId, argument, which differs from the field order; case 12
     * builds its follow-up task in this order.
     */
    public CallbackTask(Object target, int caseId, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object inst = this.target;
        Object entry = this.argument;
        // Every case ends in return, so each call runs exactly one branch.
        switch (this.caseId) {
            case 0: {
                // The plate scan callback carries the activity. The list is newest first: the
                // plate goes in at index 0, the adapter is told of the insertion, and the list
                // scrolls back to position 0 so the new scan is in view.
                LicensePlateScannerActivity activity = (LicensePlateScannerActivity) ((PlateScanCallback) inst).activity;
                ScannedPlate newPlate = (ScannedPlate) entry;
                activity.scannedPlates.add(0, newPlate);
                activity.platesAdapter.observable.notifyInserted();
                activity.platesList.scrollToPosition(0);
                return;
            }
            case 1: {
                BitMatrixParser validationCallback = (BitMatrixParser) inst;
                String fileName = (String) entry;
                // The static helper takes the owner as the activity and marks the entry for this
                // file name with the texts Validation Failed and Invalid.
                LicensePlateScannerActivity.updatePlateResult((LicensePlateScannerActivity) validationCallback.owner, fileName, "Validation Failed", "Invalid");
                return;
            }
            case 10: {
                ProposalFormFragment fragment = (ProposalFormFragment) inst;
                fragment.getClass();
                String json = (String) entry;
                // A null string leaves the form untouched. Malformed JSON throws in the JSONObject
                // constructor before any field is set, and the catch only prints the stack trace.
                if (json != null) {
                    try {
                        JSONObject response = new JSONObject(json);
                        fragment.maintIdField.setText(response.optString("MaintenanceRequestID", ""));
                        fragment.addressField.setText(response.optString("Address1", ""));
                        // Maintenance id and address are already filled at this point. When the
                        // project id matches no property, a dialog is shown and the project,
                        // description and fee fields keep their old values.
                        PropertyItem propertyItem = AppDataUtils.findPropertyById(fragment.n(), response.optString("ProjectID", ""));
                        if (propertyItem == null) {
                            DialogUtils.showCloseDialog(fragment.l(), "Project not found", "");
                        } else {
                            fragment.projectField.setText(propertyItem.name);
                            fragment.descriptionField.setText(response.optString("DescriptionOfWork", ""));
                            // A fee whose text is the literal null is shown as 0.0. Any other
                            // value is shown unchanged, including the empty string that a missing
                            // key gives.
                            if (response.optString("MaterialsFee", "").equals("null")) {
                                fragment.materialTotalField.setText("0.0");
                            } else {
                                fragment.materialTotalField.setText(response.optString("MaterialsFee", ""));
                            }
                            if (response.optString("LaborFee", "").equals("null")) {
                                fragment.laborTotalField.setText("0.0");
                            } else {
                                fragment.laborTotalField.setText(response.optString("LaborFee", ""));
                            }
                            if (response.optString("Fee", "").equals("null")) {
                                fragment.finalTotalField.setText("0.0");
                            } else {
                                fragment.finalTotalField.setText(response.optString("Fee", ""));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 11: {
                MaintenanceCallback maintenanceCallback = (MaintenanceCallback) inst;
                maintenanceCallback.getClass();
                ProgressDialog progress = (ProgressDialog) entry;
                // The dialog is cancelled only while it is still showing, so a dialog that is
                // already closed is left alone before the error dialog opens on the callback's
                // activity.
                if (progress.isShowing()) {
                    progress.cancel();
                }
                DialogUtils.showCloseDialog(maintenanceCallback.activity, "Error", "Error occurred while submitting the request.");
                return;
            }
            case 12: {
                MaintenanceCallback maintenanceCallback2 = (MaintenanceCallback) inst;
                maintenanceCallback2.getClass();
                JSONObject result = (JSONObject) entry;
                MaintenanceCallback cb = maintenanceCallback2;
                // Only the first element of the Maintenance array is used. A missing array, an
                // empty array or a first element that is not an object all lead to the Maintenance
                // not found dialog.
                JSONArray maintenanceArray = result.optJSONArray("Maintenance");
                MaintenanceProposalActivity activity = cb.activity;
                if (maintenanceArray != null && maintenanceArray.optJSONObject(0) != null) {
                    JSONObject maintenance = maintenanceArray.optJSONObject(0);
                    // The casts require page 0 of the pager to be the proposal form and page 1 the
                    // signature form; any other fragment type there throws ClassCastException.
                    ProposalFormFragment proposalFragment = (ProposalFormFragment) activity.pagerAdapter.getFragment(0);
                    String maintenanceString = maintenance.toString();
                    // The proposal form is filled later by a case 10 task on the UI thread, while
                    // the signature fields below are set directly within this run call.
                    proposalFragment.l().runOnUiThread(new CallbackTask(proposalFragment, 10, maintenanceString));
                    SignatureFragment signatureFragment = (SignatureFragment) activity.pagerAdapter.getFragment(1);
                    String maintenanceString2 = maintenance.toString();
                    signatureFragment.getClass();
                    if (maintenanceString2 != null) {
                        try {
                            // The maintenance text is parsed again into a separate object, and
                            // only first name, last name, phone and email are copied into the
                            // signature form.
                            JSONObject response = new JSONObject(maintenanceString2);
                            signatureFragment.firstNameField.setText(response.optString("FirstName", ""));
                            signatureFragment.lastNameField.setText(response.optString("LastName", ""));
                            signatureFragment.phoneField.setText(response.optString("Phone", ""));
                            signatureFragment.emailField.setText(response.optString("Email", ""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    DialogUtils.showCloseDialog(activity, "", "Maintenance not found.");
                }
                return;
            }
            case 13: {
                AddBusinessActivity addBusinessActivity = (AddBusinessActivity) inst;
                String imageUrl = (String) entry;
                MediaType PLAIN_TEXT_TYPE = AddBusinessActivity.PLAIN_TEXT_TYPE;
                addBusinessActivity.getClass();
                try {
                    // Streams the image at the URL into downloaded_image.jpg in the app files
                    // directory, replacing any earlier file of that name. imageUri is set only
                    // after both streams are closed. On IOException imageUri is not changed, and
                    // the exception, the message prefix and the tag Image Download go to e0_2.x.
                    InputStream in = new URL(imageUrl).openStream();
                    String fileName = "downloaded_image.jpg";
                    FileOutputStream out = new FileOutputStream(addBusinessActivity.getFilesDir() + "/" + fileName);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int bytesRead = in.read(buffer);
                        // read returns -1 only at the end of the stream. Each pass writes just
                        // bytesRead bytes, so a 2500-byte image is written as 1024, 1024 and 452
                        // bytes, and no stale buffer bytes are written.
                        if (bytesRead == -1) {
                            break;
                        }
                        out.write(buffer, 0, bytesRead);
                    }
                    out.close();
                    in.close();
                    addBusinessActivity.imageUri = Uri.fromFile(new File(addBusinessActivity.getFilesDir(), fileName));
                } catch (IOException e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Error downloading image: ");
                    e0_2.x(e, sb, "Image Download");
                }
                return;
            }
            case 14: {
                // The activity is reached through the handler's target, and the argument is the
                // raw response body of the business submit request.
                app.reactive.ApiResponseHandler businessApiCallback = (app.reactive.ApiResponseHandler) inst;
                String jsonString = (String) entry;
                AddBusinessActivity addBusinessActivity = (AddBusinessActivity) businessApiCallback.target;
                try {
                    JSONObject responseObj = new JSONObject(jsonString);
                    // getInt throws JSONException when success is missing or not a number, which
                    // sends control to the catch below. Only the value 1 counts as success.
                    int successCode = responseObj.getInt("success");
                    if (successCode != 1) {
                        Log.e("TAG", "Request failed");
                        // Both outcomes hide the loading view (8 is View.GONE) and re-enable the
                        // submit button before any dialog opens. On success the CLOSE button gets
                        // MultiActionDialogListener case 12 with this activity.
                        addBusinessActivity.loadingView.setVisibility(8);
                        addBusinessActivity.submitButton.setEnabled(true);
                        DialogUtils.showCloseDialog(addBusinessActivity, "Error", "Error occurred while submitting the request.");
                    } else {
                        Log.d("TAG", "Request success");
                        addBusinessActivity.loadingView.setVisibility(8);
                        addBusinessActivity.submitButton.setEnabled(true);
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(addBusinessActivity);
                        AlertParams alertParams = (AlertParams) dialogBuilder.params;
                        alertParams.title = "Success";
                        alertParams.message = "Your request has been filed with Acme Estates, thank you!";
                        dialogBuilder.setPositiveButton("CLOSE", new MultiActionDialogListener(12, addBusinessActivity));
                        dialogBuilder.show();
                    }
                } catch (JSONException e) {
                    // On a parse error the error dialog is opened first; the loading view is
                    // hidden and the button re-enabled after it.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Request error: ");
                    e0_2.A(e, sb, "TAG");
                    DialogUtils.showCloseDialog(addBusinessActivity, "Error", "Error occurred while processing the response.");
                    addBusinessActivity.loadingView.setVisibility(8);
                    addBusinessActivity.submitButton.setEnabled(true);
                }
                return;
            }
            case 15: {
                app.reactive.ApiResponseHandler businessApiCallback = (app.reactive.ApiResponseHandler) inst;
                businessApiCallback.getClass();
                // The argument is the IOException of the failed request. It is passed to e0_2.x
                // with the prefix Error: and the tag TAG. The form is then restored and statusText
                // is shown with 0, View.VISIBLE.
                IOException e = (IOException) entry;
                StringBuilder sb = new StringBuilder();
                sb.append("Error: ");
                e0_2.x(e, sb, "TAG");
                AddBusinessActivity addBusinessActivity = (AddBusinessActivity) businessApiCallback.target;
                addBusinessActivity.loadingView.setVisibility(8);
                addBusinessActivity.submitButton.setEnabled(true);
                addBusinessActivity.statusText.setText("Failed to send business listing.");
                addBusinessActivity.statusText.setVisibility(0);
                return;
            }
            // Cases 16 and 17 act on the business list screen. Here the loading bar is hidden, and
            // the argument string is put in the header, which is then made visible.
            case 16:
                ((MyBusinessList)((ApiCallbackHandler)inst).target).loadingBar.setVisibility(8);
                ((MyBusinessList)((ApiCallbackHandler)inst).target).headerText.setText((String)entry);
                ((MyBusinessList)((ApiCallbackHandler)inst).target).headerText.setVisibility(0);
                return;
            // This failure path only hides the loading bar and passes the IOException to e0_2.x;
            // the header is not touched.
            case 17: {
                ((MyBusinessList)((ApiCallbackHandler)inst).target).loadingBar.setVisibility(8);
                StringBuilder marketplaceBuilder = new StringBuilder();
                marketplaceBuilder.append("Failed to get data from API: ");
                e0_2.x((IOException)entry, marketplaceBuilder, "MarketPlaceAPI");
                return;
            }
            case 18: {
                // The failure path for the listing screen hides the loading bar as well, and then
                // makes the listing recycler visible.
                MyListing myListingApiCallback = (MyListing)((MultiplexCallback)inst).target;
                myListingApiCallback.loadingBar.setVisibility(8);
                StringBuilder myListingBuilder = new StringBuilder();
                myListingBuilder.append("Failed to get data from API: ");
                e0_2.x((IOException)entry, myListingBuilder, "MyListingAPi");
                myListingApiCallback.listingRecycler.setVisibility(0);
                return;
            }
            case 19: {
                ((MarketPlace) ((com.bumptech.glide.g_2) inst).Y).loadingBar.setVisibility(8);
                StringBuilder builder = new StringBuilder();
                builder.append("Failed to get data from API: ");
                e0_2.x((IOException) entry, builder, "MarketPlaceAPI");
                return;
            }
            case 20: {
                CallbackDispatcher apiCallbackDispatcher = (CallbackDispatcher) inst;
                apiCallbackDispatcher.getClass();
                StringBuilder marketPlaceSellInfo = new StringBuilder();
                marketPlaceSellInfo.append("Error: ");
                e0_2.x((IOException) entry, marketPlaceSellInfo, "TAG");
                // The sell item request failed with an IOException. After it is passed to e0_2.x,
                // the failure text is shown in errorText.
                AddSellItems addSellItems = (AddSellItems) apiCallbackDispatcher.target;
                addSellItems.errorText.setText("Failed to send business listing.");
                addSellItems.errorText.setVisibility(0);
                return;
            }
            case 21: {
                AddSellItems addSellItems = (AddSellItems) ((CallbackDispatcher) inst).target;
                String responseString = (String) entry;
                try {
                    JSONObject responseInfo = new JSONObject(responseString);
                    int success = responseInfo.getInt("success");
                    // Both outcomes hide loadingLayout and re-enable saveButton. On success this
                    // happens after the dialog is shown, and its CLOSE button gets
                    // MultiActionDialogListener case 13 with this activity.
                    if (success != 1) {
                        Log.e("TAG", "Request failed");
                        DialogUtils.showCloseDialog(addSellItems, "Error", "Error occurred while submitting the request.");
                        addSellItems.loadingLayout.setVisibility(8);
                        addSellItems.saveButton.setEnabled(true);
                    } else {
                        Log.d("TAG", "Request success");
                        MediaType TEXT_TYPE = AddSellItems.TEXT_TYPE;
                        addSellItems.getClass();
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(addSellItems);
                        AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
                        alertParams.title = "Success";
                        alertParams.message = "Your request has been filed with Acme Estates, thank you!";
                        alertDialogBuilder.setPositiveButton("CLOSE", new MultiActionDialogListener(13, addSellItems));
                        alertDialogBuilder.show();
                        addSellItems.loadingLayout.setVisibility(8);
                        addSellItems.saveButton.setEnabled(true);
                    }
                } catch (JSONException e) {
                    StringBuilder requestErrorBuilder = new StringBuilder();
                    requestErrorBuilder.append("Request error: ");
                    // Unlike case 14, this catch does not change loadingLayout or saveButton.
                    e0_2.A(e, requestErrorBuilder, "TAG");
                    DialogUtils.showCloseDialog(addSellItems, "Error", "Error occurred while processing the response.");
                }
                return;
            }
            case 22: {
                LicensePlateCallback licensePlateCallback = (LicensePlateCallback) inst;
                licensePlateCallback.getClass();
                // Cases 22 and 24 get the loading layout as argument, hide it, and show a short
                // toast on the callback's activity. Case 23 instead shows the argument string as
                // the message of an error dialog.
                LinearLayout loadingLayout = (LinearLayout) entry;
                loadingLayout.setVisibility(View.GONE);
                Context context = licensePlateCallback.activity;
                Toast.makeText(context, "Failed to submit license plate", Toast.LENGTH_SHORT).show();
                return;
            }
            case 23: {
                LicensePlateCallback licensePlateCallback2 = (LicensePlateCallback) inst;
                String errorDescription = (String) entry;
                DialogUtils.showCloseDialog(licensePlateCallback2.activity, "Error", errorDescription);
                return;
            }
            case 24: {
                LicensePlateCallback onVehicleRemovalFailure = (LicensePlateCallback) inst;
                onVehicleRemovalFailure.getClass();
                LinearLayout loadingIndicator = (LinearLayout) entry;
                loadingIndicator.setVisibility(View.GONE);
                Context activity = onVehicleRemovalFailure.activity;
                Toast.makeText(activity, "Failed to Remove license plate", Toast.LENGTH_SHORT).show();
                return;
            }
            case 25: {
                ApiResponseHandler streetTownTask = (ApiResponseHandler) inst;
                streetTownTask.getClass();
                int STREET_VISIBLE_FILE_PATH = TowInfoView.DEFAULT_FLAG;
                // The tow info view is the handler's source and is also the Context for the toast.
                // Loading is turned off before the error is reported.
                TowInfoView towInfoView = ((TowInfoView) streetTownTask.source);
                towInfoView.setLoading(false);
                IOException e = (IOException) entry;
                Context context = towInfoView;
                String errorMessage = "Failed to fetch tow info: ";
                StringBuilder sb = new StringBuilder();
                // The toast reads the prefix followed by the exception message, so a message of
                // timeout gives Failed to fetch tow info: timeout, and a null message appends the
                // text null. The full exception goes to the log.
                sb.append(errorMessage).append(e.getMessage());
                Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
                Log.e("TOW_INFO_ERROR", "Error fetching tow info", e);
                return;
            }
            default: {
                // Loading is turned off before parsing, so every outcome below, a parse error
                // included, leaves the view out of its loading state.
                String responseString = (String) entry;
                ApiResponseHandler streetTownTask = (ApiResponseHandler) inst;
                streetTownTask.getClass();
                int STREET_VISIBLE_FILE_PATH = TowInfoView.DEFAULT_FLAG;
                TowInfoView towInfoView = ((TowInfoView) streetTownTask.source);
                towInfoView.setLoading(false);
                try {
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // Only success 1 with a non-empty list fills the view. Any other success value
                    // shows a toast and leaves the texts and the rules section as they were, while
                    // an empty list hides the rules section.
                    if (jsonResponse.getInt("success") == 1) {
                        JSONArray towInfoList = jsonResponse.getJSONArray("list");
                        if (towInfoList.length() > 0) {
                            JSONObject infoObject = towInfoList.getJSONObject(0);
                            // Only the first list entry is used. Name, Address and Phone go to the
                            // company, name and contact texts, and a missing key gives an empty
                            // string.
                            towInfoView.towCompanyText.setText(infoObject.optString("Name", ""));
                            towInfoView.towNameText.setText(infoObject.optString("Address", ""));
                            towInfoView.towContactText.setText(infoObject.optString("Phone", ""));
                            String filePath = infoObject.optString("FilePath", "");
                            // The FilePath value is stored in the view's errorMessage field before
                            // the visibility test below reads it.
                            towInfoView.errorMessage = filePath;
                            String displayName = infoObject.optString("DisplayName", "");
                            // The rules section and the second detail text are shown only when
                            // both DisplayName and FilePath are non-empty. For example, a
                            // DisplayName with an empty FilePath hides them.
                            if (!displayName.isEmpty() && !towInfoView.errorMessage.isEmpty()) {
                                towInfoView.towRulesLayout.setVisibility(View.VISIBLE);
                                towInfoView.towDetailText2.setVisibility(View.VISIBLE);
                                towInfoView.towDetailText1.setText(displayName);
                            } else {
                                towInfoView.towRulesLayout.setVisibility(View.GONE);
                                towInfoView.towDetailText2.setVisibility(View.GONE);
                            }
                            // Whenever the list has an entry, the stored file path is logged, even
                            // when it is empty.
                            StringBuilder errorBuilder = new StringBuilder();
                            errorBuilder.append("File Path :").append(towInfoView.errorMessage);
                            Log.d("TOWINFO", errorBuilder.toString());
                        } else {
                            towInfoView.towRulesLayout.setVisibility(View.GONE);
                            towInfoView.towDetailText2.setVisibility(View.GONE);
                            Toast.makeText(towInfoView, "No tow info available", Toast.LENGTH_SHORT).show();
                            Log.e("TOW_INFO_RESPONSE", "List is empty");
                        }
                    } else {
                        Toast.makeText(towInfoView, "Failed to fetch tow rules", Toast.LENGTH_SHORT).show();
                        Log.e("TOW_INFO_RESPONSE", "API call not successful");
                    }
                } catch (JSONException e) {
                    // A parse failure, including a missing success or list key, shows a toast and
                    // logs the exception. Any texts not yet set keep their old values.
                    Toast.makeText(towInfoView, "Error parsing response", Toast.LENGTH_SHORT).show();
                    Log.e("TOW_INFO_PARSE_ERROR", "Error parsing JSON", e);
                }
                return;
            }
        }
    }
}
