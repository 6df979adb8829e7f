/*
 * One OkHttp callback serves four screens, and kind decides how target is cast and where the
 * results go. onResponse reads the whole body at once on OkHttp's background thread and parses the
 * JSON there. It then posts any view changes with runOnUiThread. Failures on kinds 3, 7 and 8 are
 * also posted as UI tasks, while any other kind only logs. The activity and target fields hold the
 * same object.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.DispatchTask;
import app.callbacks.ActivityActionTask;
import app.checkin.ProjectItem;
import app.util.RestResponseChecker;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInProjectsActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolDataUpdater;
import com.cyrarel.blackstonemanagement.ui.activities.LoginErrorRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;
import com.cyrarel.blackstonemanagement.ui.activities.ResponseHandlerRunnable;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp callback whose kind picks the screen the reply goes to: 0 the main screen's featured news,
 * 3 the pool check-in projects, 7 the owner portal's logout, 8 the owner login's unit list.
 * target (also read as activity) must be that screen.
 */
public final class ConsentCheck implements Callback {
    public final int kind;
    public final Object target;
    public final Object activity;

    public ConsentCheck(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.activity = target;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        switch (kind) {
            case 3:
                // A pool projects failure posts the same DispatchTask 6 that a reply posts first,
                // so the screen's wait ends either way.
                PoolCheckInProjectsActivity projects = (PoolCheckInProjectsActivity) target;
                projects.runOnUiThread(new DispatchTask(6, projects));
                return;
            case 7:
                ((android.app.Activity) target).runOnUiThread(new ActivityActionTask(this, 1));
                return;
            case 8:
                ((OwnerPortalLoginActivity) target).runOnUiThread(new LoginErrorRunnable(this, 0));
                return;
            default:
                // For kind 0 a failure is only logged, and the main screen keeps what it showed.
                Log.d("MainActivity", "onFailure: " + exception.getMessage());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // body().string() reads and closes the body and can be called only once. It is read before
        // the switch so every kind gets the text.
        String body = response.body().string();
        switch (kind) {
            case 0: {
                MainActivity main = (MainActivity) target;
                try {
                    JSONObject json = new JSONObject(body);
                    JSONObject featured = json.optJSONObject("Featured");
                    // Only a successful reply with a featured item replaces the stored one.
                    if (!RestResponseChecker.isSuccess(json) || featured == null) {
                        return;
                    }
                    ((BlackstoneApp) main.getApplicationContext()).setFeaturedNews(featured.toString());
                    main.mFeaturedDownloaded = true;
                    // Views are touched only on the UI thread; missing fields fall back to empty
                    // text and id 0.
                    main.runOnUiThread(() -> {
                        main.mTextViewNewsTitle.setText(featured.optString("Title", ""));
                        main.mID = featured.optInt("ID", 0);
                        main.mMeetingID = featured.optInt("MeetingID", 0);
                        main.mMeetingURL = featured.optString("MeetingURL", "");
                        main.mRight_button1.setVisibility(View.VISIBLE);
                    });
                } catch (JSONException e) {
                    Log.e("MainActivity", "Error response: " + e.getMessage());
                }
                return;
            }
            case 3: {
                PoolCheckInProjectsActivity activity = (PoolCheckInProjectsActivity) target;
                // The wait is ended before parsing, so it also ends when the reply is an error or
                // unreadable JSON.
                activity.runOnUiThread(new DispatchTask(6, activity));
                try {
                    JSONObject json = new JSONObject(body);
                    JSONArray projects = json.optJSONArray("Projects");
                    // Only success 1 with a Projects array builds a new list; otherwise the screen
                    // keeps the list it had.
                    if (json.optInt("success") != 1 || projects == null) {
                        Log.e("PoolCheckInProjects", "Error");
                        return;
                    }
                    ArrayList list = new ArrayList();
                    for (int i = 0; i < projects.length(); i++) {
                        JSONObject project = projects.optJSONObject(i);
                        ProjectItem item = new ProjectItem();
                        // Each project becomes a ProjectItem with its id, name and guest pass
                        // count, and missing numbers read as 0.
                        item.id = project.optInt("ProjectID");
                        item.title = project.optString("ProjectName");
                        item.count = project.optInt("GuestPasses");
                        list.add(item);
                    }
                    // The list is assigned from this thread, then PoolDataUpdater 1 is posted to
                    // show it.
                    activity.properties = list;
                    activity.runOnUiThread(new PoolDataUpdater(this, 1));
                } catch (JSONException e) {
                    Log.e("PoolCheckInProjects", "Error response: " + e.getMessage());
                }
                return;
            }
            case 7:
                ((android.app.Activity) target).runOnUiThread(new ActivityActionTask(this, 0));
                return;
            default: {
                // Every kind other than 0, 3 and 7 lands here as the owner login.
                // LoginErrorRunnable 1 is posted for every reply, and ResponseHandlerRunnable 3
                // follows with the parsed JSON only when success is 1.
                OwnerPortalLoginActivity login = (OwnerPortalLoginActivity) target;
                login.runOnUiThread(new LoginErrorRunnable(this, 1));
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.optInt("success") == 1) {
                        login.runOnUiThread(new ResponseHandlerRunnable(this, json, 3));
                    }
                } catch (JSONException e) {
                    // Unreadable JSON is only logged, after the first task has already been
                    // posted.
                    Log.e("OwnerPortalLogin", "Error response: " + e.getMessage());
                }
            }
        }
    }
}
