/*
 * Handles a click with one of three actions, chosen by the mode fixed at construction: opening a
 * property list dialog over the home dashboard, opening a date picker seeded from a Calendar, or
 * sending a request that sets a chat conversation's status to NEW. The host, extra and secondary
 * fields are untyped and are cast in onClick according to the mode, so the constructor arguments
 * must match the mode or a ClassCastException is thrown. In the chat case the reply is handled
 * asynchronously by ApiCallback, which receives the hidden button and the visible progress bar.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import app.base.ActivityRef;
import app.net.ApiCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Click listener that performs a contextual action based on the bound mode.
 *
 * mode 0 (HomeDashboard property change): Shows a PropertyListDialog fragment.
 * mode 1 (MaintenanceDetails DatePicker): Shows a DatePickerDialog.
 * mode 2 (SeldaTro escalate): Posts an escalate status update for the conversation.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {

    /**
     * 0 and 1 select their own cases; any other value, including the 2 set by the chat
     * constructor, falls to the default chat branch.
     */
    public final int mode;
    public final ActivityRef host;
    /**
     * Mode 0: the property-change Button; mode 1: the Calendar that seeds the picker; chat mode:
     * the Button that is hidden while the request runs.
     */
    public final Object extra;
    /**
     * Mode 0: the owner JSONObject; mode 1: the DatePickerDialog.OnDateSetListener; chat mode: the
     * ProgressBar shown while the request runs.
     */
    public final Object secondary;

    /**
     * Fixes mode 2, storing the button as extra and the progress bar as secondary.
     */
    public ActionClickListener(SeldaTroChatActivity activity, Button button, ProgressBar bar) {
        this.mode = 2;
        this.host = activity;
        this.extra = button;
        this.secondary = bar;
    }

    /**
     * The parameter order puts secondary before extra, unlike the field order; DashboardRunnable
     * passes (view, ownerObj, button, 0), so the owner object becomes secondary.
     */
    public ActionClickListener(ActivityRef host, Object secondary, Object extra, int mode) {
        this.mode = mode;
        this.host = host;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (mode) {
            case 0: {
                String TAG = "OwnerPortal";
                {
                    HomeDashboardView view = (HomeDashboardView) host;
                    view.setLoadingState(true);
                    Log.d(TAG, "Propery Change");
                    ArrayList<String> menuItems = view.menuItems;
                    // The dashboard's menu items go to the dialog as its "property_list" argument,
                    // and a PropertySwitchState tying together the view, dialog, owner object and
                    // button is attached before the dialog is shown.
                    PropertyListDialog dialog = new PropertyListDialog();
                    Bundle args = new Bundle();
                    args.putStringArrayList("property_list", menuItems);
                    dialog.setArguments(args);
                    JSONObject ownerObj = (JSONObject) secondary;
                    android.widget.Button propertyChangeButton = (android.widget.Button) extra;
                    dialog.propertyViews = new PropertySwitchState(view, dialog, ownerObj, propertyChangeButton);
                    dialog.Z(view.w(), "PropertyListDialog");
                }
                return;
            }
            case 1: {
                {
                    MaintenanceDetailsActivity activity = (MaintenanceDetailsActivity) host;
                    Calendar c = (Calendar) extra;
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March is
                    // passed on as 2 with no adjustment.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (DatePickerDialog.OnDateSetListener) secondary,
                            year, month, day);
                    datePickerDialog.show();
                }
                return;
            }
            default: {
                SeldaTroChatActivity activity = (SeldaTroChatActivity) host;
                {
                    // Nothing is sent if the conversation id is zero or negative, or the session
                    // id is null or empty; for example, id 0 with any session shows the toast and
                    // returns before any UI is changed.
                    if (activity.conversationId <= 0 || activity.sessionId == null || activity.sessionId.isEmpty()) {
                        Toast.makeText(activity, "Unable to escalate right now.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The UI is switched to the pending state before the request: the conversation
                    // is locked, the waiting panel and the button are hidden, and the progress bar
                    // is shown.
                    activity.lockConversation();
                    activity.waitingPanel.setVisibility(View.GONE);
                    ((Button) extra).setVisibility(View.GONE);
                    ((ProgressBar) secondary).setVisibility(View.VISIBLE);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("SessionID", activity.sessionId);
                    params.put("ConversationID", String.valueOf(activity.conversationId));
                    params.put("Request_Type", "UpdateConversationStatus");
                    params.put("OS", "Android");
                    params.put("Status", "NEW");

                    // Connect and read timeouts are both set to three minutes before the client is
                    // built.
                    OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(activity.app);
                    OkHttpClient client = androidx.fragment.app.e0_2.q(builder.connectTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES));
                    // The session id stays out of the log
                    HashMap<String, String> logParams = new HashMap<>(params);
                    logParams.remove("SessionID");
                    android.util.Log.d("SeldaTroActivityChat", "SeldaTroChat Escalate Final Request Url: "
                            + SeldaTroChatActivity.buildUrl("https://www.hoa-office.example/api/BoardConversation.aspx", logParams));
                    // The real request carries the full parameter map, session id included;
                    // enqueue runs it off the calling thread, and ApiCallback receives the
                    // progress bar, the button and the code 22.
                    client.newCall(RestClient.buildGetRequest("https://www.hoa-office.example/api/BoardConversation.aspx", params))
                            .enqueue(new ApiCallback(activity, (ProgressBar) secondary, (Button) extra, 22, false));
                }
                return;
            }
        }
    }
}
