/*
 * Receives HTTP replies for several screens and routes each one by X to the screen held in Y,
 * which is cast to the matching activity. Parsing runs on the OkHttp thread, and view changes are
 * posted with runOnUiThread. The class also serves as a form's result callback: setLoading,
 * showMessage and showError toggle the loading state of the close-violation or resale form. Only
 * kinds 13, 10 and 21 have failure branches; other kinds only log.
 */
package com.bumptech.glide;

import android.preference.PreferenceManager;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.text.SpannableString;

import app.runner.TaskRunnable;
import app.ui.DashboardRunnable;

import com.cyrarel.blackstonemanagement.FooterMenuView;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;

import app.runner.DispatchRunnable;
import app.scanner.tasks.CallbackTask;
import app.ui.UiTaskRunnable;

import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.Messages;
import com.cyrarel.blackstonemanagement.booking.BookingActivity;
import com.cyrarel.blackstonemanagement.documentarchives.DocumentArchivesActivity;
import app.documents.DocumentEntry;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlace;

/**
 * An app callback under a library's package name: X picks the screen's request and Y is the
 * screen (6 the owner's dashboard details, 7 HomeView featured news, 8 board messages, 10 bookings, 13 an archive folder,
 * 11 the time slot list's screen, 21 items for sale).
 */
public final class g_2 implements Callback, app.ui.ResultCallback {
    /**
     * Chooses the branch in both onFailure and onResponse; a kind with no branch only logs the
     * failure or the body.
     */
    public final int X;
    /**
     * Every branch casts this to a specific activity, so its class must match X, or a
     * ClassCastException follows.
     */
    public final Object Y;

    public g_2(int kind, Object target) {
        this.X = kind;
        this.Y = target;
    }

    /** Kinds 5 and 9: the form notice of the close violation and resale package forms. */
    private void showForm(boolean loading) {
        // Any Y that is not a CloseViolationActivity is treated as a ResaleRequestActivity.
        if (Y instanceof CloseViolationActivity) {
            ((CloseViolationActivity) Y).showLoading(loading);
        } else {
            ((ResaleRequestActivity) Y).showLoading(loading);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        showForm(loading);
    }

    @Override
    public void showMessage(String message) {
        Activity activity = (Activity) Y;
        // The dialog's first handler clears the form's loading state; the second finishes the
        // form's activity.
        app.util.DialogUtils.show(activity, message, v -> showForm(false), v -> activity.finish());
    }

    @Override
    public void showError(String message) {
        Log.e("g_2", "Form notice: " + message);
        // An error only clears the loading state; the message goes to the log, not to the screen.
        showForm(false);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (X) {
            case 13:
                ((DocumentArchivesActivity) Y).runOnUiThread(() -> showArchive(null));
                return;
            case 10:
                ((BookingActivity) Y).runOnUiThread(new UiTaskRunnable(this, 24, e));
                return;
            case 21:
                ((MarketPlace) Y).runOnUiThread(new CallbackTask(this, 19, e));
                return;
            default:
                // Kinds without a failure branch, 6 and 7 among them, only log, and their screens
                // keep whatever they show.
                Log.e("g_2", "Request failed: " + e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A missing body is read as "", which the JSON branches then fail to parse.
        String body = response.body() != null ? response.body().string() : "";
        switch (X) {
            case 6: {
                HomeDashboardView view = (HomeDashboardView) Y;
                // An expired session sends the owner back to sign in.
                if (response.code() == 419) {
                    // TaskRunnable kind 19 is posted, and nothing in the body is read.
                    view.runOnUiThread(new TaskRunnable(19, this));
                    return;
                }
                try {
                    JSONObject root = new JSONObject(body);
                    JSONObject owner = root.optJSONObject("Owner");
                    // When success is not 1 or the Owner object is absent, nothing on the
                    // dashboard changes; only a log line is written.
                    if (root.optInt("success") != 1 || owner == null) {
                        Log.e("OwnerPortal", "GetOwnerDetails: error response");
                        return;
                    }
                    // ownerProject is filled from the attorney-referral field and defaults to
                    // "No".
                    view.ownerProject = owner.optString("Sent_to_attorney_for_non_payment_", "No");
                    view.ownerEmailText = owner.optString("email");
                    view.ownerPhoneText = owner.optString("phone");
                    // ownerUnit and ownerAccount are static, so they outlive this screen instance
                    // and are overwritten by the next owner-details reply.
                    HomeDashboardView.ownerUnit = owner.optString("Unit_Civic_Number");
                    HomeDashboardView.ownerAccount = owner.optString("SessionID");
                    // The balance defaults to "0" and is used both in saveAccountInfo below and,
                    // once formatted, on the dashboard.
                    view.balanceAmount = owner.optString("Balance", "0");
                    view.paymentUrl = root.optString("paymentUrl", "");
                    view.statementUrl = root.optString("statementUrl", "");
                    view.balanceSheetUrl = root.optString("balanceSheetUrl", "");
                    view.randESheetUrl = root.optString("randESheetUrl", "");
                    // These app-level saves run on the callback's background thread; only the
                    // footer update and the final dashboard fill are posted to the UI thread.
                    view.blackstoneApp.saveStatementUrls(view.paymentUrl, view.statementUrl);
                    view.blackstoneApp.saveOwner(owner);
                    // What the booking gate shows when the pool-pass balance falls short, the unit's community as the
                    // request forms name it, the owner's mailing address as the booking form prefills it, and
                    // whether the community has the assistant's live chat (the footer's tab).
                    view.blackstoneApp.setPoolPassBalanceMessage(owner.optString("PoolPassBalanceMessage"));
                    view.blackstoneApp.setProjectName(owner.optString("ProjectName"));
                    view.blackstoneApp.saveOwnerAddress(owner.optString("Address_Line_1"), owner.optString("City"),
                            owner.optString("State"), owner.optString("Zip"));
                    view.blackstoneApp.setChatBotActive(owner.optBoolean("ChatBotActive"));
                    // The footer update is posted after setChatBotActive has already run.
                    view.runOnUiThread(() -> ((FooterMenuView) view.findViewById(R.id.footer_menu)).updateChatBotVisibility());
                    // The unit's address and kind, as the request forms prefill and check them.
                    view.blackstoneApp.saveProjectAddress(owner.optString("Unit_Civic_Number"), owner.optString("Unit_Address"),
                            "", owner.optString("Unit_City"), owner.optString("Unit_State"), owner.optString("Unit_Zip"));
                    // The apartment flag is passed on as a string, "false" when the field is
                    // missing.
                    view.blackstoneApp.setApartmentFlag(owner.optString("isApartment", "false"));
                    // The violations screen offers a new report when the unit's community takes them.
                    view.blackstoneApp.setReportViolationCount(owner.optInt("Report_a_Violation", 0));
                    // The unit's parking: registered plates when its community takes them, how many, and its tow company.
                    view.blackstoneApp.setRegisteredLicensesEnabled(owner.optString("RegisteredLicensesEnabled"));
                    // Missing parking and tow counts default to 0.
                    view.blackstoneApp.setParkingCount(owner.optInt("Parking", 0));
                    view.blackstoneApp.setTowLicenseCount(owner.optInt("TowLicenseCount", 0));
                    view.blackstoneApp.saveTowInfo(owner.optString("TowCompany"), owner.optString("TowName"), owner.optString("TowEmail"),
                            owner.optString("TowContact"), owner.optString("TowRules"), owner.optString("TowHours"));
                    // The unit's account (the request forms name the unit by it) and its community's payment codes.
                    view.blackstoneApp.saveAccountInfo(owner.optString("SessionID"), owner.optString("CitiBankCode"),
                            owner.optString("CitiBankBlackStoneCode"), view.balanceAmount);
                    // The unit's project is the one the request forms file under.
                    PreferenceManager.getDefaultSharedPreferences(view.blackstoneApp).edit()
                            .putString("pref_preferred_project_list", owner.optString("oProjectID")).commit();
                    // The community alerts of that project fill the dashboard's alert badge.
                    HomeDashboardView.fetchEventAlertsList(view, owner.optString("oProjectID"), view.isOutsideUser);
                    // The unit-address spannable is built here and passed twice, together with the
                    // formatted balance, the first owner name and the Owner object.
                    SpannableString address = new SpannableString(owner.optString("Unit_Address"));
                    view.runOnUiThread(new DashboardRunnable(this, address, HomeDashboardView.formatAmount(view, view.balanceAmount),
                            owner.optString("Name_1"), address, owner));
                } catch (JSONException e) {
                    Log.e("OwnerPortal", "GetOwnerDetails: " + e.getMessage());
                }
                return;
            }
            case 7: {
                try {
                    JSONObject featured = new JSONObject(body).optJSONObject("Featured");
                    // A reply without a Featured object posts nothing, so the news area stays as
                    // it was.
                    if (featured != null) {
                        ((HomeViewActivity) Y).runOnUiThread(new DispatchRunnable(this, 26, featured));
                    }
                } catch (JSONException e) {
                    Log.e("HomeViewActivity", "News_Featured: " + e.getMessage());
                }
                return;
            }
            case 8:
                ((Messages) Y).runOnUiThread(new UiTaskRunnable(this, 6, body));
                return;
            case 10:
                ((BookingActivity) Y).runOnUiThread(new UiTaskRunnable(this, 23, body));
                return;
            case 13: {
                // An archive folder: its sub-folders ("FolderName") and files ("FileName", "viewLink").
                ArrayList<DocumentEntry> entries = new ArrayList<>();
                try {
                    JSONObject reply = new JSONObject(body);
                    JSONArray folders = reply.optJSONArray("Folders");
                    for (int i = 0; folders != null && i < folders.length(); i++) {
                        DocumentEntry folder = new DocumentEntry();
                        // Folders use FolderName as both id and name. If any folder or file object
                        // lacks a required key, getString throws, and the whole listing becomes
                        // null.
                        folder.id = folders.getJSONObject(i).getString("FolderName");
                        folder.name = folder.id;
                        folder.isFolder = true;
                        entries.add(folder);
                    }
                    JSONArray files = reply.optJSONArray("Files");
                    for (int i = 0; files != null && i < files.length(); i++) {
                        DocumentEntry file = new DocumentEntry();
                        file.name = files.getJSONObject(i).getString("FileName");
                        file.url = files.getJSONObject(i).getString("viewLink");
                        entries.add(file);
                    }
                } catch (JSONException e) {
                    Log.e("DocumentArchives", "getDocumentArchives: " + e.getMessage());
                    // Set to null rather than an empty list, so showArchive shows the
                    // could-not-load text instead of the empty-folder text.
                    entries = null;
                }
                // A final copy is needed because entries is reassigned, and a lambda may only
                // capture effectively final locals.
                ArrayList<DocumentEntry> shown = entries;
                ((DocumentArchivesActivity) Y).runOnUiThread(() -> showArchive(shown));
                return;
            }
            case 21: {
                // The items for sale ("list"); an expired session goes back to sign in.
                MarketPlace market = (MarketPlace) Y;
                // Checked before the body is parsed, so a 419 reply never touches the list.
                if (response.code() == 419) {
                    market.runOnUiThread(() -> app.util.AppDataUtils.redirectToLogin(market, market.app));
                    return;
                }
                ArrayList<JSONObject> items = new ArrayList<>();
                try {
                    JSONArray list = new JSONObject(body).getJSONArray("list");
                    // getJSONArray throws when list is missing, and one bad element stops the
                    // loop; items keeps whatever was already added, and the screen shows those
                    // items or the empty message.
                    for (int i = 0; i < list.length(); i++) {
                        items.add(list.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    Log.e("MarketPlaceAPI", "Failed to parse JSON: " + e.getMessage());
                }
                market.runOnUiThread(() -> {
                    market.loadingBar.setVisibility(View.GONE);
                    market.items.clear();
                    market.items.addAll(items);
                    market.adapter.notifyDataSetChanged();
                    // emptyMessage is static on MarketPlace; its text is set on every load but
                    // shows only when no items came.
                    MarketPlace.emptyMessage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    MarketPlace.emptyMessage.setText("No Items found");
                });
                return;
            }
            default:
                // Kinds with no branch, such as 11, only log the body under the activity's class
                // name.
                Log.d(((Activity) Y).getLocalClassName(), body);
        }
    }

    /** Shows an archive folder's entries, or says it could not be loaded (null) or is empty. */
    private void showArchive(ArrayList<DocumentEntry> entries) {
        // Always hides the spinner and replaces the items; null and an empty list both hide the
        // list and differ only in the text shown.
        DocumentArchivesActivity activity = (DocumentArchivesActivity) Y;
        activity.progressBar.setVisibility(View.GONE);
        activity.items.clear();
        if (entries != null) {
            activity.items.addAll(entries);
        }
        activity.adapter.notifyDataSetChanged();
        boolean none = entries == null || entries.isEmpty();
        activity.recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
        activity.emptyText.setVisibility(none ? View.VISIBLE : View.GONE);
        activity.emptyText.setText(entries == null ? "Unable to load the documents." : "No documents in this folder.");
    }
}
