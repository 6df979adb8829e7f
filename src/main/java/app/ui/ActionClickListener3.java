/*
 * Dispatches clicks for several unrelated screens through one listener. The constructor's caseId
 * picks a branch in onClick, and target is cast to the type that branch expects, so a mismatched
 * pair fails with a ClassCastException only when the view is clicked. The largest branch drives
 * BlackstoneExtraActivity's three-tab form: it validates the current tab's fields, hands them to
 * the shared static BlackstoneExtraActivity.formData map, submits that map through OkHttp from the
 * last tab and then moves the pager forward. Other branches step a calendar, open terms, chat,
 * meeting or news screens, close an activity or run an ActionRunner.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.action.ActionRunner;
import app.base.DrawerHolder;
import app.callback.MultiCallback;
import logging.LogHelper;
import app.callback2.UiActionRunnable;

import com.cyrarel.blackstonemanagement.AboutActivity;
import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.JsonWebActivity;
import com.cyrarel.blackstonemanagement.MeetingActivity;
import com.cyrarel.blackstonemanagement.NewsReadActivity;
import com.cyrarel.blackstonemanagement.DalvaTroResultActivity;
import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyBusinessList;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlace;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 3 through 9 have their own cases, and every other
     * value, including 2, falls to default.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on. Its runtime type must match the cast in that branch,
     * for example BlackstoneExtraActivity for case 0 or MarketPlace for default.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                // Case 0 is the forward action of a tab wizard. It checks the tab given by
                // currentTab and passes its values on, and the pager moves to the next tab only
                // when every check passes.
                BlackstoneExtraActivity activity = (BlackstoneExtraActivity) this.target;
                int tab = activity.currentTab;
                // Tab 0 picks a community from a list, tab 1 holds the charge and contact fields,
                // and tab 2 holds the card fields. Any other tab value logs an error and returns
                // without advancing.
                if (tab != 0) {
                    if (tab == 1) {
                        View rootView = activity.viewPager.getRootView();
                        EditText nameText = (EditText) rootView.findViewById(2131362290);
                        EditText addressText = (EditText) rootView.findViewById(2131362285);
                        EditText serviceText = (EditText) rootView.findViewById(2131362291);
                        EditText emailText = (EditText) rootView.findViewById(2131362289);
                        EditText amountText = (EditText) rootView.findViewById(2131362288);
                        EditText unitIdText = (EditText) rootView.findViewById(2131362292);
                        // Each check returns on failure, so only the first rejected field is
                        // marked, in the order service, address, amount, name. A zero result from
                        // k rejects a field. The unit id field is never checked.
                        if (androidx.fragment.app.e0_2.k(serviceText) == 0) {
                            serviceText.setError("Enter a valid value");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        if (androidx.fragment.app.e0_2.k(addressText) == 0) {
                            addressText.setError("Enter a valid address");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        if (androidx.fragment.app.e0_2.k(amountText) == 0) {
                            amountText.setError("Enter a valid value");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        if (androidx.fragment.app.e0_2.k(nameText) == 0) {
                            nameText.setError("Enter a valid value");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        String email = emailText.getText().toString();
                        // Email is tested twice. An empty string gets the generic message, and a
                        // non-empty string that Patterns.EMAIL_ADDRESS does not fully match gets
                        // the email-specific message.
                        if (email.length() == 0) {
                            emailText.setError("Enter a valid value");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            emailText.setError("Enter a valid email");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        // Reached only after every check above passed, so s sees only accepted
                        // values, apart from unitID, which is handed on without any check.
                        androidx.fragment.app.e0_2.s(amountText, BlackstoneExtraActivity.formData, "txtAmount");
                        androidx.fragment.app.e0_2.s(addressText, BlackstoneExtraActivity.formData, "unitAddress");
                        androidx.fragment.app.e0_2.s(unitIdText, BlackstoneExtraActivity.formData, "unitID");
                        androidx.fragment.app.e0_2.s(serviceText, BlackstoneExtraActivity.formData, "txtNameofservice");
                        androidx.fragment.app.e0_2.s(nameText, BlackstoneExtraActivity.formData, "txtName");
                        androidx.fragment.app.e0_2.s(emailText, BlackstoneExtraActivity.formData, "txtEmail");
                    } else {
                        // Any tab other than 0, 1 or 2 ends here, before the submit and advance
                        // steps.
                        if (tab != 2) {
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        View rootView = activity.viewPager.getRootView();
                        EditText cardNumberText = (EditText) rootView.findViewById(2131362307);
                        EditText expirationText = (EditText) rootView.findViewById(2131362305);
                        EditText securityCodeText = (EditText) rootView.findViewById(2131362304);
                        EditText zipText = (EditText) rootView.findViewById(2131362308);
                        // Card number, expiration, security code and ZIP must each pass the same k
                        // check in that order, and nothing from this tab reaches s until all four
                        // pass.
                        if (androidx.fragment.app.e0_2.k(cardNumberText) == 0) {
                            cardNumberText.setError("Enter a valid value");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        if (androidx.fragment.app.e0_2.k(expirationText) == 0) {
                            expirationText.setError("Enter a valid value");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        if (androidx.fragment.app.e0_2.k(securityCodeText) == 0) {
                            securityCodeText.setError("Enter a valid value");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        if (androidx.fragment.app.e0_2.k(zipText) == 0) {
                            zipText.setError("Enter a valid value");
                            Log.d("NorthfieldExtra", "Error on form validation");
                            return;
                        }
                        androidx.fragment.app.e0_2.s(cardNumberText, BlackstoneExtraActivity.formData, "txtCCNum");
                        androidx.fragment.app.e0_2.s(expirationText, BlackstoneExtraActivity.formData, "txtExpiration");
                        androidx.fragment.app.e0_2.s(securityCodeText, BlackstoneExtraActivity.formData, "txtSecCode");
                        androidx.fragment.app.e0_2.s(zipText, BlackstoneExtraActivity.formData, "txtBillZip");
                    }
                } else {
                    // Tab 0 reads the choice straight from the CommunityListAdapter behind the
                    // list in the pager's root view, so it depends on the adapter's
                    // selectedPosition and not on the ListView's own checked state.
                    CommunityListAdapter adapter = (CommunityListAdapter) ((ListView) activity.viewPager.getRootView().findViewById(2131362609))
                            .getAdapter();
                    int position = adapter.selectedPosition;
                    PropertyItem propertyItem;
                    // selectedPosition stays -1 until a row is clicked or drawn as selected. A
                    // negative value means no choice and leads to the "Select a community."
                    // dialog, which stops the wizard on this tab.
                    if (position < 0) {
                        propertyItem = null;
                    } else {
                        propertyItem = adapter.items.get(position);
                    }
                    if (propertyItem == null) {
                        activity.showMessageDialog(null, "Select a community.", false);
                        Log.d("NorthfieldExtra", "Error on form validation");
                        return;
                    }
                    LogHelper.logAppended(new StringBuilder("Selected Item: ").append(propertyItem.name).append(" id: "), propertyItem.id,
                            "NorthfieldExtra");
                    // The chosen id is kept in a static field as well as being passed on for the
                    // form, so it outlives this listener.
                    BlackstoneExtraActivity.selectedProjectId = propertyItem.id;
                    HashMap map = BlackstoneExtraActivity.formData;
                    // The id goes to z together with the ddlProjectID key, while the community
                    // name is put into the map directly under communityName.
                    androidx.fragment.app.e0_2.z(new StringBuilder(), propertyItem.id, "", map, "ddlProjectID");
                    BlackstoneExtraActivity.formData.put("communityName", propertyItem.name);
                }
                Log.d("NorthfieldExtra", "OK. form validation");
                // The last tab submits the collected form to the server
                if (activity.currentTab == 2) {
                    BlackstoneExtraActivity.formData.put("device", "android");
                    Log.d("NorthfieldExtra", BlackstoneExtraActivity.formData.keySet().toString());
                    // The dialog is shown as non-cancelable and is passed to the callback below.
                    // Nothing in this branch dismisses it.
                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setMessage("Please wait... ");
                    dialog.setProgressStyle(0);
                    dialog.setIndeterminate(true);
                    dialog.setCancelable(false);
                    dialog.show();
                    // p yields a builder from the activity's httpClient, the builder gets 3-minute
                    // connect and read timeouts, and q turns it into the client used for this one
                    // call. A stalled server can therefore hold the dialog for minutes.
                    OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(activity.httpClient);
                    TimeUnit unit = TimeUnit.MINUTES;
                    OkHttpClient client = androidx.fragment.app.e0_2.q(builder.connectTimeout(3L, unit)
                            .readTimeout(3L, unit));
                    HashMap map = BlackstoneExtraActivity.formData;
                    // The callback receives this listener and the dialog. RequestResultRunnable
                    // later expects the callback's data to be an ActionClickListener3 whose target
                    // is a BlackstoneExtraActivity, and that holds for this branch.
                    MultiCallback callback = new MultiCallback(8, this, dialog, false);
                    // enqueue returns at once and the response is handled on an OkHttp thread, so
                    // the pager advances below before the server has answered.
                    client.newCall(RestClient.buildFormRequest("https://www.office-portal.example/api/AddExtraCharge.aspx", map))
                            .enqueue(callback);
                }
                // Runs for every tab that passed its checks, including tab 2 right after the
                // request is queued, where currentTab goes from 2 to 3. The pager is moved before
                // the counter is raised, so both end on the same page.
                activity.viewPager.setCurrentItem(activity.currentTab + 1);
                activity.currentTab++;
                String name = ActionClickListener3.class.getName();
                LogHelper.logAppended(new StringBuilder("tab position: "), activity.currentTab, name);
                if (activity.backButton.getVisibility() == 8) {
                    activity.runOnUiThread(new UiActionRunnable(15, this));
                }
                return;
            }
            case 1: {
                MaterialCalendarView materialCalendarView = (MaterialCalendarView) this.target;
                // Case 1 compares the clicked view with g0 and f0, then calls v on h0 with the
                // current item plus or minus one and true. Any other view does nothing.
                if (view == materialCalendarView.g0) {
                    materialCalendarView.h0.v(materialCalendarView.h0.getCurrentItem() + 1, true);
                    return;
                } else if (view == materialCalendarView.f0) {
                    materialCalendarView.h0.v(materialCalendarView.h0.getCurrentItem() - 1, true);
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                // The intent is built with the application context but started from the activity,
                // so that overridePendingTransition can apply the custom animations to this
                // launch.
                AboutActivity activity = (AboutActivity) this.target;
                Context applicationContext = activity.getApplicationContext();
                Intent intent = new Intent(applicationContext, JsonWebActivity.class);
                intent.putExtra("about_type", "terms");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                return;
            }
            case 4: {
                SeldaTroActivity activity = (SeldaTroActivity) this.target;
                // Only tab 0 holds the new-conversation form. Clicks on any other tab do nothing.
                if (activity.tabPosition == 0) {
                    EditText topicText = (EditText) activity.viewPager.getRootView().findViewById(2131362303);
                    String message = "";
                    String topic;
                    // A missing field counts as an empty string, so an absent view falls through
                    // to the checks below instead of throwing.
                    if (topicText == null) {
                        topic = "";
                    } else {
                        topic = RequestUtils.getTrimmedText(topicText);
                    }
                    EditText messageText = (EditText) activity.viewPager.getRootView().findViewById(2131362299);
                    if (messageText != null) {
                        message = RequestUtils.getTrimmedText(messageText);
                    }
                    View rootView = activity.viewPager.getRootView();
                    TextView topicView = (EditText) rootView.findViewById(2131362303);
                    TextView messageView = (EditText) rootView.findViewById(2131362299);
                    // The views are looked up again so errors can be shown on them. If either is
                    // missing, no error is shown and only the log line below runs.
                    if (topicView != null && messageView != null) {
                        // Topic is checked before message, so an empty topic hides an empty
                        // message until the topic is filled in.
                        if (TextUtils.isEmpty(topic)) {
                            topicView.setError("Enter a topic");
                        } else {
                            if (!TextUtils.isEmpty(message)) {
                                // With both filled, the chat screen opens in a pending-create
                                // state, with the topic passed as both title and topic, and this
                                // activity finishes and leaves the stack.
                                Intent intent = new Intent(activity, SeldaTroChatActivity.class);
                                intent.putExtra("PENDING_CREATE", true);
                                intent.putExtra("CHAT_TITLE", topic);
                                intent.putExtra("CHAT_DATE", "New - Started just now");
                                intent.putExtra("CHAT_INITIAL_MESSAGE", message);
                                intent.putExtra("CHAT_TOPIC", topic);
                                intent.putExtra("FROM_MEET_DIRECTOR", activity.fromMeetDirector);
                                intent.putExtra("DIR_NAME", activity.directorName);
                                activity.startActivity(intent);
                                activity.finish();
                                return;
                            }
                            messageView.setError("Enter a message");
                        }
                    }
                    Log.e("SeldaTro", "Error on create conversation form validation");
                }
                return;
            }
            case 5: {
                HomeDashboardView dashboardView = (HomeDashboardView) this.target;
                // Nothing happens unless newsId is positive, even when a meeting is set. For
                // example, newsId 0 with meetingId 5 opens nothing, while newsId 3 with meetingId
                // 5 opens the meeting.
                if (dashboardView.newsId > 0) {
                    Intent intent;
                    // A positive meetingId wins over the news item and passes its id and url.
                    // Otherwise the news id is opened with the fixed title Featured News.
                    if (dashboardView.meetingId > 0) {
                        Context context = dashboardView.appContext;
                        intent = new Intent(context, MeetingActivity.class);
                        intent.putExtra("id", dashboardView.meetingId);
                        intent.putExtra("url", dashboardView.meetingUrl);
                    } else {
                        Context context = dashboardView.appContext;
                        intent = new Intent(context, NewsReadActivity.class);
                        intent.putExtra("id", dashboardView.newsId);
                        intent.putExtra("title", "Featured News");
                    }
                    dashboardView.startActivity(intent);
                    dashboardView.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                }
                return;
            }
            case 6:
                ((NewsReadActivity) this.target).finish();
                return;
            case 7:
                ((DalvaTroResultActivity) this.target).finish();
                return;
            case 8:
                ((UpdateDatabaseActivity) this.target).finish();
                return;
            case 9:
                // Case 9 runs the ActionRunner directly on the UI thread that delivered the click.
                ActionRunner actionRunner = (ActionRunner) this.target;
                actionRunner.run();
                return;
            default:
                // Every caseId without its own branch, 2 included, expects a MarketPlace target
                // and opens MyBusinessList from it.
                Context context = (MarketPlace) this.target;
                context.startActivity(new Intent(context, MyBusinessList.class));
                return;
        }
    }

    /**
     * Nothing ties i to the type of obj. The pairing is tested only by the casts in onClick.
     */
    public ActionClickListener3(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }
}
