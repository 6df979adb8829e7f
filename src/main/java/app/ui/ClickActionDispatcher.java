/*
 * Routes a view click to one screen-specific action, chosen by the int code given at construction.
 * The target is cast to the activity that code expects, so a mismatched pair throws
 * ClassCastException only when the click happens. Actions 0 and 4 step a pager back one tab, 5 and
 * 6 open a featured item, 7 returns an emergency result, 8 clears notifications, 9 closes a result
 * screen, and 10 checks or downloads the database. Codes 1 to 3 and codes above 10 fall through
 * the switch and do nothing.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.e0_2;


import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.BlackstoneService;
import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.MaintananceEmergencyActivity;
import com.cyrarel.blackstonemanagement.MeetingActivity;
import com.cyrarel.blackstonemanagement.NewsReadActivity;
import com.cyrarel.blackstonemanagement.NotificationActivity;
import com.cyrarel.blackstonemanagement.DalvaTroResultActivity;
import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import logging.LogHelper;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.NotificationItem;

public final class ClickActionDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and never changes after construction.
     */
    private final int action;
    /**
     * Typed as Object because each action casts it to a different activity class.
     */
    private final Object target;

    public ClickActionDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Used only by action 8, where starting at 0 means the stored id can never be negative.
        int maxId = 0;
        switch (action) {
            case 0: {
                BlackstoneExtraActivity activity = (BlackstoneExtraActivity) target;
                int currentTab = activity.currentTab;
                // On the first tab nothing happens. Otherwise the pager and the stored index move
                // back together, so currentTab has to stay in step with the pager's current item.
                if (currentTab != 0) {
                    activity.viewPager.setCurrentItem(currentTab - 1);
                    activity.currentTab--;
                    // The log tag is this dispatcher's class name, unlike action 4, which uses a
                    // fixed tag.
                    String name = ClickActionDispatcher.class.getName();
                    LogHelper.logAppended(new StringBuilder("tab position: "), activity.currentTab, name);
                    // Reaching tab 0 hides the back button (8 is View.GONE). For example, from tab
                    // 2 one click moves to tab 1 and keeps the button, and a second click moves to
                    // tab 0 and hides it.
                    if (activity.currentTab == 0) {
                        activity.backButton.setVisibility(8);
                    }
                }
                return;
            }
            case 4: {
                SeldaTroActivity activity = (SeldaTroActivity) target;
                // Same stepping rule as action 0, applied to tabPosition and secondaryButton.
                int currentTab = activity.tabPosition;
                if (currentTab != 0) {
                    activity.viewPager.setCurrentItem(currentTab - 1);
                    activity.tabPosition--;
                    LogHelper.logAppended(new StringBuilder("tab position: "), activity.tabPosition, "SeldaTro");
                    if (activity.tabPosition == 0) {
                        activity.secondaryButton.setVisibility(8);
                    }
                }
                return;
            }
            case 5: {
                HomeViewActivity activity = (HomeViewActivity) target;
                // Nothing opens unless newsId is positive, even when a meeting is
                // featured. A featured meeting takes precedence over the news item.
                if (activity.newsId > 0) {
                    Intent intent;
                    if (activity.meetingId > 0) {
                        intent = new Intent(activity, MeetingActivity.class);
                        intent.putExtra("id", activity.meetingId);
                        intent.putExtra("url", activity.meetingUrl);
                    } else {
                        intent = new Intent(activity, NewsReadActivity.class);
                        intent.putExtra("id", activity.newsId);
                        intent.putExtra("title", "Featured News");
                    }
                    // Both branches use the same enter and exit animation pair.
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                }
                return;
            }
            case 6: {
                MainActivity activity = (MainActivity) target;
                // Same rule as action 5, but the intents are built from activity.sApplicationContext and the
                // news intent carries no title.
                if (activity.mID > 0) {
                    Intent intent;
                    if (activity.mMeetingID > 0) {
                        intent = new Intent(activity.sApplicationContext, MeetingActivity.class);
                        intent.putExtra("id", activity.mMeetingID);
                        intent.putExtra("url", activity.mMeetingURL);
                    } else {
                        intent = new Intent(activity.sApplicationContext, NewsReadActivity.class);
                        intent.putExtra("id", activity.mID);
                    }
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                }
                return;
            }
            case 7: {
                // Hands back RESULT_OK (-1) with emergency=true as an extra, then closes, so the
                // screen that started this one for a result can read the flag.
                Bundle bundle = new Bundle();
                bundle.putBoolean("emergency", true);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                Activity activity = (MaintananceEmergencyActivity) target;
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 8: {
                NotificationActivity activity = (NotificationActivity) target;
                ArrayList list = activity.notifications;
                // Stores the highest notifId among the current items as the last-seen id, as a
                // string. For example, ids 3, 9 and 5 store "9", and if every id is 0 or below it
                // stores "0". A null or empty list leaves the stored id unchanged.
                if (list != null && !list.isEmpty()) {
                    for (NotificationItem item : (ArrayList<NotificationItem>) activity.notifications) {
                        int id = item.getNotifId();
                        if (id > maxId) {
                            maxId = id;
                        }
                    }
                    activity.app.setLastNotificationId(String.valueOf(maxId));
                }
                // The app-level list is dropped to null, while the local list is emptied in place
                // rather than replaced, and only then is the adapter told to refresh.
                activity.app.setNotificationList(null);
                ArrayList notifications = activity.notifications;
                if (notifications != null) {
                    notifications.clear();
                }
                BaseAdapter adapter = activity.notificationAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Shows the empty message and hides the button (GONE) straight away, without
                // waiting for the adapter to redraw.
                activity.emptyText.setText("No notifications");
                activity.enableButton.setVisibility(8);
                return;
            }
            case 9:
                ((DalvaTroResultActivity) target).finish();
                return;
            case 10: {
                UpdateDatabaseActivity activity = (UpdateDatabaseActivity) target;
                // step picks the phase. 0 asks the server for the database version, 1 starts the
                // download service for activity.dbVersion, and any other value does nothing.
                int step = activity.step;
                if (step == 0) {
                    (activity.progressDialog = new ProgressDialog(activity)).setCancelable(false);
                    activity.progressDialog.setMessage(activity.getString(2131951709));
                    activity.progressDialog.setProgressStyle(0);
                    activity.progressDialog.show();
                    activity.app.getClass();
                    OkHttpClient.Builder builder = e0_2.p(activity.app);
                    TimeUnit unit = TimeUnit.MINUTES;
                    // The connect and read timeouts are both three minutes.
                    OkHttpClient client = RequestUtils.buildClient(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
                    // MultiTypeHandler in mode 0 receives the reply for this activity. enqueue
                    // returns at once, so the spinner stays up until that handler acts.
                    MultiTypeHandler callback = new MultiTypeHandler(0, activity);
                    Log.d("RestClient", "API_REQUEST_URL: https://portal.example/getDBVersion.ashx");
                    client.newCall(RestClient.buildGetRequest("https://portal.example/getDBVersion.ashx", null))
                            .enqueue(callback);
                } else if (step == 1) {
                    (activity.progressDialog = new ProgressDialog(activity)).setCancelable(false);
                    activity.progressDialog.setMessage(activity.getString(2131951709));
                    activity.progressDialog.setProgressStyle(0);
                    activity.progressDialog.show();
                    Context applicationContext = activity.getApplicationContext();
                    int dbVersion = activity.dbVersion;
                    // The service is started from the application context, with the version under
                    // db_version and the action download_database.
                    Intent intent = new Intent(applicationContext, BlackstoneService.class);
                    intent.putExtra("db_version", dbVersion);
                    intent.setAction("download_database");
                    applicationContext.startService(intent);
                }
                return;
            }
        }
    }
}
