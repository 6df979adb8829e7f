/*
 * Handles a tap on a property name in PropertyListDialog. The name is saved as the chosen
 * property, and when the dialog holds a PropertySwitchState the dashboard is switched. A switch
 * sends a request with the session and with the unit and project ids looked up by that name,
 * relabels the property button from the state's JSON, and saves its project id. The dialog's
 * X(false, false) is called at the end on every path.
 */
package app.ui;

import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.fragment.app.e0_2;

import logging.LogHelper;
import app.reactive.ApiResponseHandler;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.HomeDashboardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public final class PropertyListItemClickListener implements AdapterView.OnItemClickListener {
    private final PropertyListDialog dialog;
    private final ArrayList properties;
    private final BlackstoneApp app;

    public PropertyListItemClickListener(PropertyListDialog dialog, ArrayList properties, BlackstoneApp app) {
        this.dialog = dialog;
        this.properties = properties;
        this.app = app;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        PropertyListDialog dialog = this.dialog;
        dialog.getClass();
        // position indexes the same list that the dialog's adapter displays.
        String item = (String) this.properties.get(i);
        LogHelper.logWithValue("Selected Property: ", item, "PropertyListDialog");
        BlackstoneApp app = this.app;
        app.getClass();
        // commit writes synchronously, so the choice is stored before any switch request starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("setProperty", item).commit();
        PropertySwitchState captureSessionOpener = dialog.propertyViews;
        if (captureSessionOpener != null) {
            HomeDashboardView homeDashboardView = (HomeDashboardView) captureSessionOpener.holder;
            // A dashboard with exactly one menu entry skips the request and the relabel, and
            // clears loading.
            if (homeDashboardView.menuItems.size() == 1) {
                Log.d("OwnerPortal", "Only one property in the list, closing dialog without switching property.");
                ((PropertyListDialog) captureSessionOpener.device).X(false, false);
                homeDashboardView.setLoadingState(false);
            } else {
                // Both ids are keyed by the displayed name. The request goes out only when a unit
                // id exists, but the label and saved project id below change either way.
                String str3 = (String) homeDashboardView.extraParams.get(item);
                String str4 = (String) homeDashboardView.cachedValues.get(item);
                if (str3 != null) {
                    // Loading is turned on before the call, and ApiResponseHandler in mode 3
                    // receives the reply for the dashboard.
                    homeDashboardView.setLoadingState(true);
                    BlackstoneApp blackstoneApp = homeDashboardView.app;
                    blackstoneApp.getClass();
                    OkHttpClient.Builder builder = e0_2.p(blackstoneApp);
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    // Connect and read timeouts are both three minutes.
                    OkHttpClient build = e0_2.q(builder.connectTimeout(3L, timeUnit).readTimeout(3L, timeUnit));
                    HashMap hashMap = new HashMap();
                    hashMap.put("SessionID", homeDashboardView.sessionId);
                    hashMap.put("OS", "Android");
                    hashMap.put("UnitID", str3);
                    hashMap.put("ProjID", str4);
                    build.newCall(RestClient.buildGetRequest("https://portal.example/api/portaldata.aspx?Request_Type=SwitchPropery", hashMap)).enqueue(new ApiResponseHandler(3, homeDashboardView));
                }
                // The label comes from the state's config, not from the tapped item. For example,
                // ProjectName "Oak", Unit_Civic_Number "12" and Unit_Address "Main St" give "Oak"
                // in bold (style 1) on the first line and "12 Main St" below it. Missing keys
                // become empty strings.
                JSONObject jSONObject = (JSONObject) captureSessionOpener.config;
                String optString = jSONObject.optString("ProjectName", "");
                String optString2 = jSONObject.optString("Unit_Civic_Number", "");
                String optString3 = jSONObject.optString("Unit_Address", "");
                String optString4 = jSONObject.optString("oProjectID", "");
                String str5 = optString + "\n" + optString2 + " " + optString3;
                SpannableString spannableString = new SpannableString(str5);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
                // unbolded.
                spannableString.setSpan(new StyleSpan(1), 0, optString.length(), 33);
                ((Button) captureSessionOpener.outputs).setText(spannableString);
                BlackstoneApp blackstoneApp2 = homeDashboardView.app;
                blackstoneApp2.getClass();
                PreferenceManager.getDefaultSharedPreferences(blackstoneApp2).edit().putString("pref_preferred_project_list", optString4).commit();
                ((PropertyListDialog) captureSessionOpener.device).X(false, false);
                // This path leaves loading on after the dialog call.
                homeDashboardView.setLoadingState(true);
            }
        }
        // Runs on both branches, after any call made through the state's device.
        this.dialog.X(false, false);
    }
}
