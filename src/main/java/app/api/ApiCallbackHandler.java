/*
 * Routes the results of OkHttp network calls and of form submissions back to one of several
 * Android screens. The integer kind, fixed at construction, decides which screen the stored target
 * is and how each result is handled. As an OkHttp Callback, onFailure and onResponse run off the
 * main thread: they parse JSON bodies with org.json, store parsed data on the target screen and
 * post UI work to it through runOnUiThread. As a ResultCallback, showMessage, showError and
 * setLoading drive dialogs and loading indicators on the form screens. Each branch casts target
 * without checking, so kind and the target's actual class must agree or a ClassCastException is
 * thrown.
 */
package app.api;

import app.util.DialogUtils;



import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyBusinessList;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity;


import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.ui.ParkingRequestClickListener;
import app.ui.NewsRefreshRunnable;
import app.ui.NewsEntry;
import app.ui.ResultCallback;
import app.ui.MaintenanceRequestClickListener;
import app.ui.HOAAlterationClickListener;
import app.ui.UiTaskRunnable;
import app.ui.UpdateInfoRunnable;


import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.feedback.ChatTask;
import app.scanner.tasks.CallbackTask;
import app.callback2.UiActionRunnable;
import app.marketplace.business.BusinessListTask;
import app.marketplace.business.HideItemErrorTask;
import app.broadcast.TaskRunner;
import tasks.BadgeUpdateRunnable;
import logging.LogHelper;

public class ApiCallbackHandler implements Callback, ResultCallback {
   /**
    * Selects the branch in every method; the values handled are 1, 2, 3, 4, 6, 9 and 17. Any other
    * value takes each switch's default, which is the parking screen in the ResultCallback methods
    * but the sell screen in onFailure and onResponse.
    */
   public final int kind;

   /**
    * Screen that receives the results; its runtime class must match kind, because every branch
    * casts it directly.
    */
   public Object target;

   /**
    * Passes the message to DialogUtils.show with two listeners built on the same screen. The
    * listener variants differ by screen: 2 and 3 for the HOA and parking screens, 0 and 1 for the
    * maintenance screen.
    */
   @Override
   public void showMessage(String message) {
      switch (kind) {
         case 2:
            Map hoaForm = HOAAlterationActivity.formData;
            HOAAlterationActivity hoaActivity = (HOAAlterationActivity)this.target;
            // getClass() throws NullPointerException when target is null, so a missing screen
            // fails before any dialog is built.
            hoaActivity.getClass();
            DialogUtils.show(hoaActivity, message, new HOAAlterationClickListener(hoaActivity, 2), new HOAAlterationClickListener(hoaActivity, 3));
            break;
         case 4:
            Map maintenanceForm = MaintenanceRequestActivity.formState;
            MaintenanceRequestActivity maintenanceActivity = (MaintenanceRequestActivity)this.target;
            maintenanceActivity.getClass();
            DialogUtils.show(maintenanceActivity, message, new MaintenanceRequestClickListener(maintenanceActivity, 0), new MaintenanceRequestClickListener(maintenanceActivity, 1));
            break;
         default:
            HashMap parkingRequests = ParkingRequestActivity.pendingRequests;
            ParkingRequestActivity parkingActivity = (ParkingRequestActivity)this.target;
            parkingActivity.getClass();
            DialogUtils.show(parkingActivity, message, new ParkingRequestClickListener(parkingActivity, 2), new ParkingRequestClickListener(parkingActivity, 3));
      }
   }

   /**
    * Logs the error under the screen's own tag and turns off its loading indicator; the error text
    * is not shown to the user here. The parking screen uses setLoading rather than showLoading.
    */
   @Override
   public void showError(String error) {
      switch (kind) {
         case 2:
            Log.e("HOAAlterationActivity", "Error: " + error);
            Map hoaForm = HOAAlterationActivity.formData;
            ((HOAAlterationActivity)this.target).showLoading(false);
            break;
         case 4:
            Log.e("MaintenanceRequest", "Error: " + error);
            Map maintenanceForm = MaintenanceRequestActivity.formState;
            ((MaintenanceRequestActivity)this.target).showLoading(false);
            break;
         default:
            Log.e("ParkingRequest", "Error: " + error);
            HashMap parkingRequests = ParkingRequestActivity.pendingRequests;
            ((ParkingRequestActivity)this.target).setLoading(false);
      }
   }

   /**
    * Forwards the flag unchanged to the matching screen's loading method.
    */
   @Override
   public void setLoading(boolean loading) {
      switch (kind) {
         case 2:
            Map hoaForm = HOAAlterationActivity.formData;
            ((HOAAlterationActivity)this.target).showLoading(loading);
            break;
         case 4:
            Map maintenanceForm = MaintenanceRequestActivity.formState;
            ((MaintenanceRequestActivity)this.target).showLoading(loading);
            break;
         default:
            HashMap parkingRequests = ParkingRequestActivity.pendingRequests;
            ((ParkingRequestActivity)this.target).setLoading(loading);
      }
   }

   /**
    * Nothing is validated, so a mismatch between kind and target only surfaces at the first cast.
    */
   public ApiCallbackHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * OkHttp calls this when the request could not complete. It runs on a background thread, which
    * is why every UI change is wrapped in runOnUiThread.
    */
   @Override
   public void onFailure(Call call, IOException e) {
      switch (this.kind) {
            case 1: {
                Log.d("AllNewsActivity", "onFailure " + e.getMessage());
                AllNewsActivity activity = (AllNewsActivity)this.target;
                // Makes the list visible again and hides the spinner, so the screen stays usable
                // after the toast.
                activity.runOnUiThread(() -> {
                    // The literal 1 passed as the duration equals Toast.LENGTH_LONG.
                    Toast.makeText(activity, "Network error...", 1).show();
                    activity.newsList.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                });
                return;
            }
            case 3: {
                // Kind 3 only prints the stack trace and leaves the dashboard as it was.
                e.printStackTrace();
                return;
            }
            case 6: {
                Log.e("UpdateInfoActivity", "onFailure: " + e.getMessage());
                // Two posts run in order on the main thread: UpdateInfoRunnable variant 1 first,
                // then the badge refresh.
                UpdateInfoRunnable updateRunnable = new UpdateInfoRunnable(this, 1);
                UpdateInfoActivity activity2 = (UpdateInfoActivity)this.target;
                activity2.runOnUiThread(updateRunnable);
                HashMap tabs = UpdateInfoActivity.tabCache;
                activity2.runOnUiThread(new BadgeUpdateRunnable(activity2));
                return;
            }
            case 9: {
                Log.d("ChatActivity", "AskChatGPT failed: " + e.getMessage());
                ChatTask chatTask = new ChatTask(this, 0);
                ChatActivity activity3 = (ChatActivity)this.target;
                activity3.runOnUiThread(chatTask);
                return;
            }

            case 17: {
                // The exception is handed to the task together with variant 17.
                CallbackTask runnable = new CallbackTask(this, 17, e);
                ((MyBusinessList)this.target).runOnUiThread(runnable);
                return;
            }

            default: {
                HideItemErrorTask runnable = new HideItemErrorTask(e, 1);
                ((MySellActivity)this.target).runOnUiThread(runnable);
                return;
            }
        }
    }

   /**
    * OkHttp calls this for any HTTP reply, including non-2xx codes. body().string() reads the
    * whole body and closes it, so each branch reads the body at most once.
    */
   @Override
   public void onResponse(Call call, Response response) throws IOException {
      switch (this.kind) {
         case 1: {
            String responseText = response.body().string();
            if (responseText == null) {
               Log.e("B", "No response");
            } else {
               Log.d("AllNewsActivity", "GetAllNews: Success: " + responseText);
               JSONObject json;
               try {
                  json = new JSONObject(responseText);
               }
               catch (JSONException e) {
                  androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "AllNewsActivity");
                  return;
               }
               // n stays 0 and serves both as the initial list capacity and as the first refresh
               // variant.
               int n = 0;
               String message;
               // The list is rebuilt only when success is 1 and FullList is present. If success is
               // 1 but the array is missing, "No featured news." is logged; any other success
               // value logs "Error response". Neither of those cases touches the screen.
               if (json.optInt("success") == 1) {
                  if (json.optJSONArray("FullList") != null) {
                     JSONArray newsArray = json.optJSONArray("FullList");
                     Log.d("AllNewsActivity", newsArray.toString());
                     ((AllNewsActivity)this.target).newsItems = new ArrayList<>(n);
                     // Entries go into a list created fresh just above, so a reload does not
                     // duplicate earlier items. The two refresh posts follow only after this loop
                     // has copied every entry, variant 0 before variant 1, in posting order.
                     for (int j = 0; j < newsArray.length(); ++j) {
                        Log.d("AllNewsActivity", "Adding item");
                        JSONObject contentObj = null;
                        try {
                           contentObj = newsArray.getJSONObject(j);
                        }
                        catch (JSONException e) {
                           e.printStackTrace();
                        }
                        Log.d("AllNewsActivity", contentObj.toString());
                        NewsEntry entry = new NewsEntry();
                        // Fields are copied with optInt and optString, so a missing key yields 0
                        // or "" instead of throwing.
                        entry.category = contentObj.optInt("ID");
                        entry.title = contentObj.optString("ItemDate");
                        entry.date = contentObj.optString("Source");
                        entry.summary = contentObj.optString("Title");
                        ((AllNewsActivity)this.target).newsItems.add(entry);
                     }
                     ((AllNewsActivity)this.target).runOnUiThread(new NewsRefreshRunnable(this, n));
                     ((AllNewsActivity)this.target).runOnUiThread(new NewsRefreshRunnable(this, 1));
                     return;
                  }
                  message = "No featured news.";
               }
               else {
                  message = "Error response";
               }
               Log.e("AllNewsActivity", message);
            }
            return;
         }
         case 3: {
            JSONObject json;
            JSONObject results;
            JSONObject projects;
            try {
               ResponseBody body = response.body();
               // Turns a missing body into a NullPointerException, which the surrounding catch
               // handles by ending the branch.
               Objects.requireNonNull(body);
               String responseText = body.string();
               Log.d("OwnerPortal", "apiGetProperyList: " + responseText);
               try {
                  json = new JSONObject(responseText);
               }
               catch (JSONException e) {
                  Log.e("OwnerPortal", "Error response: " + e.getMessage());
                  return;
               }
               // Any success value other than 1 ends the branch silently and leaves the dashboard
               // untouched.
               if (json.optInt("success") != 1) {
                  return;
               }
               results = json.optJSONObject("Results");
               projects = json.optJSONObject("ResultsProject");
            }
            catch (NullPointerException e) {
               e.printStackTrace();
               return;
            }
            HomeDashboardView dashboard = (HomeDashboardView)this.target;
            try {
               // Both objects are required. Keys come from Results, and the project for the same
               // key comes from ResultsProject, or "" when that key is missing there. Example:
               // Results {"12":"A"} with ResultsProject {} gives propertyResults 12→A,
               // propertyProjects 12→"" and propertyKeys [12].
               if (results != null && projects != null) {
                  // All three collections are cleared together so that keys, results and projects
                  // stay aligned entry for entry.
                  dashboard.propertyKeys.clear();
                  dashboard.propertyResults.clear();
                  dashboard.propertyProjects.clear();
                  Iterator<String> keys = results.keys();
                  while (keys.hasNext()) {
                     String key = keys.next();
                     String result = results.optString(key);
                     String project = projects.optString(key);
                     dashboard.propertyResults.put(key, result);
                     dashboard.propertyProjects.put(key, project);
                     dashboard.propertyKeys.add(key);
                  }
                  json.optString("unitid");
               }
               // Runs even when either object was absent, redrawing the current property with the
               // previously stored data. The call is made directly on the callback thread.
               dashboard.refreshDashboard(dashboard.currentProperty);
            }
            catch (NullPointerException e) {
               e.printStackTrace();
            }
            return;
         }
         case 6: {
            // Posted before the body is read, so it runs whatever the response turns out to
            // contain.
            final UpdateInfoRunnable runnable = new UpdateInfoRunnable(this, 0);
            ((UpdateInfoActivity)this.target).runOnUiThread(runnable);
            String responseText = response.body().string();
            if (responseText == null) {
               Log.e("UpdateInfoActivity", "No response");
               return;
            }
            Log.d("UpdateInfoActivity", "GetAllNews: Success: " + responseText);

            JSONObject json;
            try {
               json = new JSONObject(responseText);
            }
            catch (JSONException e) {
               Log.e("UpdateInfoActivity", "Error response: " + e.getMessage());
               // A malformed body is rethrown as IOException out of onResponse. By then the first
               // runnable has already been posted, and no badge refresh follows.
               throw new IOException(e.getMessage());
            }
            // With success 1 and a Message value, only that message is posted (UiTaskRunnable
            // variant 20). Every other case, including a success value other than 1, posts the
            // badge refresh instead.
            if (json.optInt("success") == 1) {
               final String message2 = json.optString("Message", null);
               if (message2 != null) {
                  ((UpdateInfoActivity)this.target).runOnUiThread(new UiTaskRunnable(this, 20, message2));
                  return;
               }
               HashMap tabs = UpdateInfoActivity.tabCache;
               ((UpdateInfoActivity)this.target).runOnUiThread(new BadgeUpdateRunnable((UpdateInfoActivity)this.target));
               return;
            }
            HashMap tabs = UpdateInfoActivity.tabCache;
            ((UpdateInfoActivity)this.target).runOnUiThread(new BadgeUpdateRunnable((UpdateInfoActivity)this.target));
            return;
         }
         case 9: {
            Log.d("ChatActivity", "AskChatGPT code: " + response.code());
            // Status 419 is handled before the body is touched: the response is closed, ChatTask
            // variant 1 is posted and no answer is shown.
            if (response.code() == 419) {
               ((ChatActivity)this.target).runOnUiThread(new ChatTask(this, 1));
               response.close();
               return;
            }
            // An absent body leaves "", which fails JSON parsing and so falls back to the default
            // answer.
            String responseText = "";
            if (response.body() != null) {
               responseText = response.body().string();
            }
            LogHelper.logConcat("AskChatGPT body: ", responseText, "ChatActivity");
            String answer = "We failed to get that, please try again later.";
            String[] arr = new String[0];
            // The reply nests JSON inside a string: choices[0].message.content is itself parsed as
            // an object holding answer and buttons. Example: content
            // {"answer":"Hi","buttons":["Yes","No"]} yields answer "Hi" and arr {"Yes","No"}. Any
            // exception keeps the default text and an empty array, and the result is posted to the
            // screen either way.
            try {
               final JSONObject jsonObject = new JSONObject(responseText);
               final JSONArray optJsonArray = jsonObject.optJSONArray("choices");
               if (optJsonArray != null && optJsonArray.length() > 0) {
                  final JSONObject optJsonObject = optJsonArray.optJSONObject(0);
                  if (optJsonObject != null) {
                     final JSONObject optJsonObject2 = optJsonObject.optJSONObject("message");
                     if (optJsonObject2 != null) {
                        final String optString = optJsonObject2.optString("content", "");
                        if (!optString.isEmpty()) {
                           final JSONObject jsonObject2 = new JSONObject(optString);
                           answer = jsonObject2.optString("answer", "We failed to get that, please try again later.");
                           final JSONArray optJsonArray2 = jsonObject2.optJSONArray("buttons");
                           if (optJsonArray2 != null && optJsonArray2.length() > 0) {
                              // The array is sized only when buttons is present and non-empty;
                              // otherwise arr stays empty.
                              arr = new String[optJsonArray2.length()];
                              for (int i = 0; i < optJsonArray2.length(); ++i) {
                                 arr[i] = optJsonArray2.optString(i, "");
                              }
                           }
                        }
                     }
                  }
               }
            }
            catch (Exception e) {
               Log.d("ChatActivity", "Parse error: " + e.getMessage());
            }
            ((ChatActivity)this.target).runOnUiThread(new TaskRunner(this, answer, arr, 20));
            return;
         }
         case 17: {
            final MyBusinessList businessList = (MyBusinessList)this.target;
            // As in the chat branch, status 419 closes the response unread and posts
            // BusinessListTask variant 0.
            if (response.code() == 419) {
               response.close();
               businessList.runOnUiThread(new BusinessListTask(this, 0));
            }
            else if (response.isSuccessful()) {
               try {
                  final JSONObject jsonObject = new JSONObject(response.body().string());
                  // getInt, getJSONArray and getJSONObject throw JSONException on missing or
                  // mistyped values. The catch below only logs, so no UI task is posted in that
                  // case.
                  if (jsonObject.getInt("success") == 1) {
                     final JSONArray jsonArray = jsonObject.getJSONArray("list");
                     // The shared businesses list is cleared and refilled on this background
                     // thread before any UI task is posted. Variant 1 is posted for an empty list,
                     // and variant 2 after the list has been filled.
                     businessList.businesses.clear();
                     if (jsonArray.length() == 0) {
                        businessList.runOnUiThread(new BusinessListTask(this, 1));
                     }
                     else {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                           businessList.businesses.add(jsonArray.getJSONObject(i));
                        }
                        businessList.runOnUiThread(new BusinessListTask(this, 2));
                     }
                  }
                  else if (jsonObject.getInt("success") == 0) {
                     // A success value of 0 carries a server message, which goes to CallbackTask
                     // variant 16; any other value posts BusinessListTask variant 3.
                     final String string = jsonObject.getString("message");
                     businessList.runOnUiThread(new CallbackTask(this, 16, string));
                  }
                  else {
                     businessList.runOnUiThread(new BusinessListTask(this, 3));
                     Log.e("MarketPlaceAPI", "API Response not successful.");
                  }
               }
               catch (JSONException e) {
                  androidx.fragment.app.e0_2.A(e, new StringBuilder("Failed to parse JSON: "), "MarketPlaceAPI");
               }
            }
            else {
               // A non-2xx reply is only logged and closed; no UI task is posted.
               Log.e("MarketPlaceAPI", "Unsuccessful response from API");
               response.close();
            }
            return;
         }
         default: {
            // The body is never read in this branch. Closing first releases it, and isSuccessful
            // still works afterwards because it checks only the status code.
            response.close();
            // A 2xx reply posts UiActionRunnable variant 10; any other status only produces a log
            // line.
            if (response.isSuccessful()) {
               ((MySellActivity)this.target).runOnUiThread(new UiActionRunnable(10, this));
            }
            else {
               Log.e("MySellAPI", "Unsuccessful response from API");
            }
         }
      }
   }
}
