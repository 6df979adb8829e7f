/*
 * Handles OkHttp results for several screens and routes each one to the screen held in source,
 * which is chosen by kind. OkHttp delivers these callbacks off the main thread, so every branch
 * that touches the UI wraps its work in a Runnable and posts it with runOnUiThread. Each runnable
 * gets this handler back so it can reach source again. Kind 0 reads a success flag for the home
 * screen, kind 1 fills the shared payment-project list, kind 6 polls chat messages, kind 13 only
 * checks the HTTP status, and any other kind forwards the raw tow-info text. The ResultCallback
 * methods cast source to a report-violation screen.
 */
package app.ui;



import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.WindowInsetsController;

import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ViewUpdateRunnable;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyListing;
import com.cyrarel.blackstonemanagement.dalvatro.TowInfoView;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback2.UiActionRunnable;
import app.seldatro.SeldaTroMessagesRunnable;
import app.marketplace.business.HideItemErrorTask;
import app.runner.DispatchRunnable;
import app.scanner.tasks.CallbackTask;
import logging.LogHelper;
import app.util.DialogUtils;

/**
 * source has a different runtime type for each kind and every method casts it unchecked: 0
 * HomeViewActivity, 1 MakePaymentAssociationActivity, 6 SeldaTroChatActivity, 13 MyListing, 7
 * a window-insets callback, 14 a SettingEntry. A handler must only be used through the interfaces
 * its kind serves.
 */
public class ApiResponseHandler implements Callback, ResultCallback {

    // This object can be of different types (e.g., an Activity or a camera helper)
    // and is used in different callback contexts, depending on kind.
    public final int kind;
    /**
     * Never reassigned. Each branch casts it to the screen its kind expects, so pairing a kind
     * with the wrong screen fails with ClassCastException.
     */
    public final Object source;

    /**
     * Both values are stored unchecked, so keeping kind and source consistent is left to the
     * caller.
     */
    public ApiResponseHandler(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Hands the message to DialogUtils.show together with two ReportViolationClickListener
     * instances coded 1 and 2. What each code does is decided by that listener.
     */
    @Override
    public void showMessage(String message) {
        int reportViolationProjectId = ReportViolationActivity.projectIdNumber;
        ReportViolationActivity activity = (ReportViolationActivity) source;
        activity.getClass();

        DialogUtils.show(
                activity,
                message,
                new ReportViolationClickListener(activity, 1),
                new ReportViolationClickListener(activity, 2)
        );
    }

    /**
     * Logs the error, then calls showLoading(false) so that a failed request does not leave the
     * screen in its loading state.
     */
    @Override
    public void showError(String error) {
        Log.e("ReportViolation", "Error: " + error);
        int reportViolationProjectId = ReportViolationActivity.projectIdNumber;
        ReportViolationActivity activity = (ReportViolationActivity) source;
        activity.showLoading(false);
    }

    @Override
    public void setLoading(boolean loading) {
        int reportViolationProjectId = ReportViolationActivity.projectIdNumber;
        ReportViolationActivity activity = (ReportViolationActivity) source;
        activity.showLoading(loading);
    }

    // --- Network Error Handler ---
    @Override
    public void onFailure(Call call, IOException e) {
        // Reached when no HTTP response arrives at all. Every kind except 6 posts an error
        // runnable to the UI thread. Kind 6 only logs, so a failed chat poll leaves the chat
        // screen unchanged.
        switch (kind) {
            case 0: {
                {
                    DispatchRunnable runnable = new DispatchRunnable(this, 23, e);
                    ((HomeViewActivity) source).runOnUiThread(runnable);
                }

                break;
            }
            case 1: {
                {
                    // Code 2 is the failure path. onResponse uses code 0 before it parses and code
                    // 1 after the list is filled.
                    PaymentTabRunnable runnable = new PaymentTabRunnable(this, 2);
                    MakePaymentAssociationActivity dialog = ((MakePaymentAssociationActivity) source);
                    dialog.runOnUiThread(runnable);
                }

                break;
            }
            case 6: {
                Log.e("SeldaTroActivityChat", "SeldaTroChat Poll Failure: " + e.getMessage(), e);
                break;
            }
            case 13: {
                {
                    HideItemErrorTask runnable = new HideItemErrorTask(e, 0);
                    ((MyListing) source).runOnUiThread(runnable);
                }
                break;
            }
            default: {
                {
                    // Any kind other than 0, 1, 6 and 13 is treated as the tow-info screen. Code
                    // 25 carries the exception, and code 26 in onResponse carries the body text.
                    CallbackTask runnable = new CallbackTask(this, 25, e);
                    TowInfoView activity = (TowInfoView) source;
                    activity.runOnUiThread(runnable);
                }

                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // Each branch reads or closes the body at most once, because an OkHttp response body can
        // only be consumed once.
        switch (kind) {
            case 0: {
                {
                    // A non-2xx status and a missing body both take the else branch, which ends in
                    // the "Failed to send code" toast (ContactInfoRunnable code 2).
                    if (response.isSuccessful() && response.body() != null) {
                        String responseData = response.body().string();
                        LogHelper.debug("apiGetPortalCheckCode: ", responseData, "HomeViewActivity");

                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            // getInt throws JSONException when success is missing or not numeric,
                            // which shows the parse-failure toast (code 1). Any value other than
                            // 1, such as 0, opens the update-contact-info dialog (code 0).
                            int success = jsonObject.getInt("success");

                            HomeViewActivity activity = (HomeViewActivity) source;

                            if (success == 1) {
                                Runnable runnable = new ViewUpdateRunnable(this, 0);
                                activity.runOnUiThread(runnable);
                            } else {
                                Runnable runnable = new ContactInfoRunnable(this, 0);
                                activity.runOnUiThread(runnable);
                            }

                        } catch (JSONException e) {
                            Log.e("HomeViewActivity", "JSON parsing error: " + e.getMessage());

                            Runnable runnable = new ContactInfoRunnable(this, 1);
                            HomeViewActivity activity = (HomeViewActivity) source;
                            activity.runOnUiThread(runnable);
                        }
                    } else {
                        Log.e("HomeViewActivity", "Request was not successful or response body is null");
                        // This path never reads the body, so it is closed here to release the
                        // connection.
                        if (response.body() != null) {
                            response.body().close();
                        }

                        Runnable runnable = new ContactInfoRunnable(this, 2);
                        HomeViewActivity activity = (HomeViewActivity) source;
                        activity.runOnUiThread(runnable);
                    }
                }

                break;
            }
            case 1: {
                {
                    // Posted before the body is read, so the screen receives code 0 even when
                    // parsing later fails. Code 1 follows only after every project row has been
                    // added.
                    PaymentTabRunnable runnable = new PaymentTabRunnable(this, 0);
                    MakePaymentAssociationActivity dialog = ((MakePaymentAssociationActivity) source);
                    dialog.runOnUiThread(runnable);

                    String responseString = response.body().string();
                    LogHelper.debug("Get Links: Success: ", responseString, "MakePaymentAssociationActivity");

                    JSONObject jObj;
                    try {
                        jObj = new JSONObject(responseString);
                    } catch (JSONException e) {
                        // For a malformed top-level body, the error is logged and break leaves the
                        // switch, so code 1 is never posted.
                        androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "MakePaymentAssociationActivity");
                        break;
                    }

                    // optInt returns 0 when success is absent, so such a response is dropped
                    // quietly after code 0.
                    if (jObj.optInt("success") == 1) {
                        try {
                            JSONArray data = jObj.getJSONArray("Projects");
                            Log.d("MakePaymentAssociationActivity", data.toString() );

                            for (int i = 0; i < data.length(); i++)
                            {
                                JSONObject c = (JSONObject) data.get(i);
                                PropertyItem item = new PropertyItem();
                                // ProjectID arrives as a string and is converted to an int here.
                                item.projectId = Integer.parseInt(c.getString("ProjectID"));
                                item.projectName = c.getString("ProjectName");
                                item.registerLink = c.getString("CitiBankregisterlink");

                                String platformurl = c.getString("CitiBankregisterlink");
                                item.bankCode = c.getString("CitiBankCode");
                                item.companyBankCode = c.getString("CitiBankBlackStoneCode");

                                // Rows go into a static list shared with the payment screen.
                                // Nothing in this method clears it, so each response appends to
                                // the entries already there.
                                MakePaymentAssociationActivity.paymentItems.add(item);
                            }

                            runnable = new PaymentTabRunnable(this, 1);
                            dialog.runOnUiThread(runnable);
                        }
                        catch (JSONException e) {
                            // Reached when Projects or a field in any row is missing. Rows added
                            // before the bad one stay in the list, and code 1 is not posted.
                            e.printStackTrace();
                        }

                    }
                }

                break;
            }
            case 6: {
                {
                    // A null body is treated as an empty string. If parseConversationData returns null,
                    // nothing is posted.
                    String responseData = "";
                    if (response.body() != null) {
                        responseData = response.body().string();
                    }

                    SeldaTroChatActivity chatActivity = (SeldaTroChatActivity) source;
                    JSONArray data = SeldaTroChatActivity.parseConversationData(chatActivity, responseData);
                    if (data != null) {
                        // highestId starts at the last id already shown and only rises to larger
                        // ids from this response, so it never moves backwards.
                        int highestId = chatActivity.lastMessageId;
                        JSONArray newMessages = new JSONArray();
                        HashSet<String> seen = new HashSet<>();
                        String lastSenderRole = null;

                        for (int i = 0; i < data.length(); i++) {
                            JSONObject message = data.optJSONObject(i);
                            if (message == null) continue;
                            // Falls back to the lower-camel key and then to -1. A message with
                            // neither key therefore stays below any non-negative lastMessageId and
                            // is never treated as new.
                            int messageId = message.optInt("ConversationMessageID", message.optInt("conversationMessageId", -1));
                            if (messageId > highestId) {
                                highestId = messageId;
                            }

                            // Track the last non-empty SenderRole in the returned list
                            String senderRole = message.optString("SenderRole", "");
                            if (!senderRole.trim().isEmpty()) {
                                lastSenderRole = senderRole;
                            }

                            // Example: with lastMessageId 10 and ids 9, 11, 11, 12, where both 11s
                            // build the same key, newMessages gets 11 and 12, and highestId
                            // becomes 12. The seen set covers only this one response.
                            if (messageId > chatActivity.lastMessageId) {
                                String key = SeldaTroChatActivity.buildMessageKey(chatActivity, message);
                                if (!seen.contains(key)) {
                                    seen.add(key);
                                    newMessages.put(message);
                                }
                            }
                        }

                        // Runs before escalationLocked is read below, so any change this call
                        // makes to that flag is reflected in staffActive.
                        SeldaTroChatActivity.releaseLockOnStaffReply(chatActivity, data);

                        // Determine if human staff has escalated or is handling the conversation
                        boolean staffActive = "HOMEOWNER".equalsIgnoreCase(lastSenderRole)
                                || SeldaTroChatActivity.hasUnrepliedEscalation(chatActivity, data)
                                || chatActivity.escalationLocked;
                        boolean isConversationClosed = SeldaTroChatActivity.isClosedByManagement(chatActivity, responseData, data);
                        // Both role checks use the last non-empty SenderRole. When no message has
                        // one, lastSenderRole stays null and both equalsIgnoreCase calls return
                        // false.
                        boolean isBot = "BOT".equalsIgnoreCase(lastSenderRole);

                        // Posted even when newMessages is empty, so the bot, staff and closed
                        // states are refreshed on every poll whose data parses.
                        Runnable runnable = new SeldaTroMessagesRunnable(this, newMessages, highestId, isBot, staffActive, isConversationClosed);
                        chatActivity.runOnUiThread(runnable);
                    }
                }

                break;
            }
            case 13: {
                {
                    // Only the status matters here, so the body is closed unread first. An
                    // unsuccessful status is just logged and posts no UI update.
                    if (response.body() != null) {
                        response.body().close();
                    }
                    if (response.isSuccessful()) {
                        Runnable runnable = new UiActionRunnable(4, this);
                        MyListing activity = (MyListing) source;
                        activity.runOnUiThread(runnable);
                    } else {
                        Log.e("My Business Api", "Unsuccessful response from API");
                    }

                    break;
                }
            }
            default: {
                {
                    // The body is logged and passed unparsed to CallbackTask code 26 on the UI
                    // thread.
                    String responseData = response.body().string();
                    Log.d("TOW_INFO_RESPONSE", "Response Data: " + responseData);

                    CallbackTask runnable = new CallbackTask(this, 26, responseData);
                    TowInfoView activity = (TowInfoView) source;
                    activity.runOnUiThread(runnable);
                }

                break;
            }
        }
    }
}
