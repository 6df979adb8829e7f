/*
 * Fetches the project list for a session and caches it in the default shared preferences, in two
 * stages chosen by mode. Any non-zero mode runs a blocking HTTP GET with the payload as the
 * session id, then posts a mode 0 instance carrying the response text to the UI thread. Mode 0
 * parses that text as JSON and commits it under "pref_project_list". The non-zero stage must run
 * off the main thread, because call.execute blocks and Android disallows network calls on the main
 * thread.
 */
package app.ui;

import android.preference.PreferenceManager;
import android.util.Log;

import com.cyrarel.blackstonemanagement.HomeDashboardView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProjectListRunnable
        implements Runnable
{
    public final int mode;
    public final HomeDashboardView dashboard;
    public final String payload;


    public ProjectListRunnable(HomeDashboardView dashboard, String payload, int i)
    {
        mode = i;
        this.dashboard = dashboard;
        this.payload = payload;
    }

    public final void run()
    {
        switch (mode) {
            case 0: // '\0'
                // In mode 0 the payload is JSON text; in every other mode it is the session id.
                String projectList = this.payload;

                try
                {
                    // Parsing and then re-serialising means only a JSON object reaches the
                    // preference. "null" or any other non-object payload is logged instead, and
                    // the stored value stays as it was.
                    PreferenceManager.getDefaultSharedPreferences(dashboard.app).edit().putString("pref_project_list", (new JSONObject(projectList)).toString()).commit();
                }
                catch (JSONException e)
                {
                    Log.e("ProjectList", "Failed to parse JSON response: " + projectList);
                }
                return;

            default:
                // test stays null on a non-200 status, an IO error or a JSON error. In that case
                // the posted payload is the string "null".
                JSONObject test = null;

                OkHttpClient client = androidx.fragment.app.e0_2.q((androidx.fragment.app.e0_2.p(this.dashboard.app)).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                Response myResponse = null;
                HttpUrl.Builder urlBuilder = HttpUrl.parse("https://www.mgmt-portal.example/api/portaldata.aspx?Request_Type=GetProjectList").newBuilder();
                urlBuilder.addQueryParameter("SessionID", this.payload);
                urlBuilder.addQueryParameter("OS", "Android");
                HttpUrl url = urlBuilder.build();
                // The session id is masked so that it does not end up in the log
                Log.d("RestClient", "Request URL: " + url.newBuilder().setQueryParameter("SessionID", "***").build());
                Request request = new Request.Builder().url(url).build();

                Call call = client.newCall(request);
                try {
                    myResponse = call.execute();
                    // Only status 200 counts. Any other code is logged and the response is closed
                    // without reading the body.
                    if (myResponse.code() != 200) {
                        Log.e("RestClient", "Error: " + myResponse.code());
                        myResponse.close();
                    }
                    else{
                        String result = myResponse.body().string();
                        if(result != null)
                        {
                            Log.d("RestClient", "apiGetProjectList_Sync: " + result);
                            test = new JSONObject(result);
                        }
                    }

                } catch (IOException ex) {
                    androidx.fragment.app.e0_2.x(ex, new StringBuilder("apiGetProjectList_Sync: "), "RestClient");
                } catch (JSONException ex) {
                    androidx.fragment.app.e0_2.A(ex, new StringBuilder("apiGetProjectList_Sync: "), "RestClient");
                }

                // For example, a failed request yields "null", which mode 0 fails to parse, so the
                // previously cached list is kept.
                String s = String.valueOf(test);
                dashboard.runOnUiThread(new ProjectListRunnable(dashboard, s, 0));
                return;
        }
    }

}
