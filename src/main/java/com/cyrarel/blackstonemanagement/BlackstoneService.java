/*
 * Downloads reference lists and the ID database on IntentService's worker thread, one intent at a
 * time. The intent's action picks what to fetch, and download_all is the fallback. Each fetch
 * helper returns false on a missing reply or array and then stores nothing. onHandleIntent
 * combines the helpers' results into one finished or error action and broadcasts it locally. The
 * static status flag is 1 while an intent is handled and 0 after. start and startDownloadAll both
 * queue download_all.
 */
package com.cyrarel.blackstonemanagement;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.e0_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.RestClient;
import app.ui.ViolationLogHelper;
import app.util.AppDataUtils;

/**
 * The data service: downloads the lists the screens and forms read from the preferences (states,
 * phone carriers, trades, properties, pool passes, resale shipping types, events, notifications) and the ID
 * screen's database, and tells the screen by a local broadcast when they are in.
 */
public class BlackstoneService extends IntentService {
    public static final int DEFAULT_VERSION = 0;
    /** 1 while a download runs. */
    public static int status = 0;

    public BlackstoneService() {
        super("BlackstoneService");
    }

    public static void start(Context context) {
        startDownloadAll(context);
    }

    public static void startDownloadAll(Context context) {
        Intent intent = new Intent(context, BlackstoneService.class);
        intent.setAction("download_all");
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or one without an action, is treated as download_all.
        String action = intent == null || intent.getAction() == null ? "download_all" : intent.getAction();
        BlackstoneApp app = (BlackstoneApp) getApplicationContext();
        // app.ui.RestClient serves the lists; only database() uses the domain-based RestClient of
        // this package.
        RestClient client = new RestClient();
        status = 1;
        String done;
        switch (action) {
            case "download_events":
                done = events(app, client) ? "events_finished" : "events_error";
                break;
            case "download_notification":
                done = notifications(app, client) ? "notification_finished" : "notification_error";
                break;
            case "download_all":
                // The non-short-circuit & makes every download run even after one fails, so good
                // lists are still stored while a single failure gives download_all_error; if the
                // cell list fails, trades, properties, pool passes and ship types are still saved.
                done = states(app, client) & list(app, "cell_list", client.getCellList())
                        & list(app, "trade_list", client.getTradeList()) & properties(app, client)
                        & list(app, "pool_pass_list", client.getPoolPassList(new HashMap()))
                        & list(app, "resale_ship_type", client.getResaleShipType())
                        ? "download_all_finished" : "download_all_error";
                break;
            case "download_maintenance":
                done = states(app, client) & list(app, "cell_list", client.getCellList())
                        & list(app, "trade_list", client.getTradeList()) & properties(app, client)
                        ? "finished" : "error";
                break;
            case "download_pool_pass":
                done = states(app, client) & properties(app, client)
                        & list(app, "pool_pass_list", client.getPoolPassList(new HashMap())) ? "finished" : "error";
                break;
            case "download_resale":
                done = states(app, client) & properties(app, client)
                        & list(app, "resale_ship_type", client.getResaleShipType()) ? "finished" : "error";
                break;
            case "download_parking":
            case "download_hoa_alteration":
                done = states(app, client) & properties(app, client) ? "finished" : "error";
                break;
            case "download_database":
                // Without a db_version extra, -999 is passed and, on success, stored as the
                // version.
                done = database(app, intent.getIntExtra("db_version", -999)) ? "database_finished" : "database_error";
                break;
            default:
                // An unrecognized action only refreshes the property list.
                done = properties(app, client) ? "finished" : "error";
                break;
        }
        // status is back to 0 before the outcome is announced.
        status = 0;
        Log.d("BlackstoneService", action + ": " + done);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(done));
    }

    /** Stores the "list" array of a reply under the key; false when the reply is missing. */
    private static boolean list(BlackstoneApp app, String key, JSONObject reply) {
        // optJSONArray yields null both for a missing key and a non-array value, so either counts
        // as a failure and this call leaves the key's stored value untouched.
        JSONArray list = reply == null ? null : reply.optJSONArray("list");
        if (list == null) {
            return false;
        }
        // The array is handed over as JSON text under the given key.
        e0_2.u(app, key, list.toString());
        return true;
    }

    private static boolean states(BlackstoneApp app, RestClient client) {
        return list(app, "state_list", client.getStates());
    }

    private static boolean properties(BlackstoneApp app, RestClient client) {
        JSONObject reply = client.getActiveProjectList();
        // The reply must hold a Projects array, but the whole reply text is stored, not just the
        // array.
        if (reply == null || reply.optJSONArray("Projects") == null) {
            return false;
        }
        app.setPropertyList(reply.toString());
        return true;
    }

    /** Replaces the ID screen's local database with the server's list of IDs. */
    private static boolean database(BlackstoneApp app, int version) {
        JSONArray ids = new com.cyrarel.blackstonemanagement.RestClient(app.getDomain(), app.getExternalDomain()).getAllDisabledPoolPasses_Sync();
        // A null list leaves the local database and databaseVersion as they were.
        if (ids == null) {
            return false;
        }
        new ViolationLogHelper(app).replaceViolations(ids);
        // Written only after the rows are replaced, so within this code the version does not run
        // ahead of the data.
        BlackstoneIdActivity.databaseVersion = version;
        return true;
    }

    private static boolean events(BlackstoneApp app, RestClient client) {
        HashMap params = new HashMap();
        params.put("Request_Type", "GetEvents");
        params.put("device", "android");
        // The request is scoped to the app's preferred property list.
        params.put("projectid", app.getPreferredPropertyList());
        JSONObject reply = client.getEvents(params);
        if (reply == null || reply.optJSONArray("list") == null) {
            return false;
        }
        app.setEventsList(reply.optJSONArray("list").toString());
        return true;
    }

    private static boolean notifications(BlackstoneApp app, RestClient client) {
        HashMap params = new HashMap();
        params.put("Request_Type", "GetNotifications");
        params.put("device", "android");
        params.put("projectid", app.getPreferredPropertyList());
        // Sends the last notification id the app holds with the request.
        params.put("lastid", app.getLastNotificationId());
        JSONObject reply = client.getNotifications(params);
        if (reply == null || reply.optJSONArray("list") == null) {
            return false;
        }
        // The stored list is replaced by what AppDataUtils.appendMessages builds from the app and
        // the new entries.
        app.setNotificationList(AppDataUtils.appendMessages(app, reply.optJSONArray("list")));
        return true;
    }
}
