/*
 * OkHttp callback that turns a server reply into a local broadcast with the action "Success" or
 * "Error". Action 0 handles the reply logged as apiRegisterDevice and marks the token as sent in
 * BlackstoneApp when success is 1. Any other action handles the reply logged as GetAboutus; when
 * success is 1 it clears that flag and returns without broadcasting. A network failure broadcasts
 * "Error" whatever the action.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyrarel.blackstonemanagement.BlackstoneApp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class RegistrationResponseCallback implements Callback
{
  public final int action;
  public final Context context;
  public final BlackstoneApp app;

  @Override // okhttp3.Callback
  public final void onFailure(Call call, IOException e)
  {
    // The failure intent carries no detail, so receivers only learn that an error occurred.
    Intent localIntent = new Intent("Error");
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
  }

  @Override // okhttp3.Callback
  public final void onResponse(Call call, Response response) throws IOException
  {
    switch (action)
    {
      case 0:
      {
        Context context = this.context;
        Intent localIntent = null;
        // string() reads the whole body into memory, so the body is consumed here and cannot be
        // read again.
        String str = response.body().string();
        if (str == null)
        {
          Log.e("B", "No response");
          localIntent = new Intent("Error");
        }
        else
        {
          Log.d("RegIntentService", "apiRegisterDevice: Success: " + str);

          JSONObject jSONObject = null;
          try
          {
            jSONObject = new JSONObject(str);
          }
          catch (JSONException e)
          {
            // Unparseable JSON broadcasts "Error" at once and returns, which skips the shared
            // broadcast at the end of the case.
            Log.e("RegIntentService", "Error response: " + e.getMessage());
            localIntent = new Intent("Error");
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
            return;
          }

          if (jSONObject.has("success"))
          {
            // success counts as 1 when it is the number 1, the string "1", or the string 1
            // followed by a quote character; e.g. {"success":"1"} sets the flag, while
            // {"success":0} does not.
            if ((jSONObject.optString("success").equals("1\"")) || (jSONObject.optInt("success") == 1) || (jSONObject.optString("success").equals("1")))
            {
              Log.d("RegIntentService", "Success");
              this.app.setTokenSent(true);
            }
            // "Success" is broadcast whenever the key exists, even when its value is not 1, so the
            // broadcast alone does not show whether setTokenSent ran.
            localIntent = new Intent("Success");
          }
          else
          {
            // A reply without a success key is reported as "Error".
            localIntent = new Intent("Error");
          }
        }
        // Every path that reaches this line has assigned localIntent, so exactly one broadcast is
        // sent per reply.
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
        break;
      }
      default:
      {
        Context context = this.context;
        Intent localIntent = null;
        String str = response.body().string();
        if (str == null)
        {
          Log.e("B", "No response");
          localIntent = new Intent("Error");
        }
        else
        {
          Log.d("RegIntentService", "GetAboutus: Success: " + str);
          JSONObject jSONObject = null;
          try
          {
            jSONObject = new JSONObject(str);
          }
          catch (JSONException e)
          {
            Log.e("RegIntentService", "Error response: " + e.getMessage());
            localIntent = new Intent("Error");
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
            return;
          }

          Log.d("RegIntentService", jSONObject.toString());
          if (jSONObject.has("success"))
          {
            // Here a success value of 1 returns before any broadcast, while any other value under
            // the key falls through to a "Success" broadcast.
            if ((jSONObject.optString("success").equals("1\"")) || (jSONObject.optString("success").equals("1")) || (jSONObject.optInt("success") == 1))
            {
              Log.d("RegIntentService", "Success");
              // This branch clears the flag that action 0 sets to true.
              this.app.setTokenSent(false);
              return;
            }
            localIntent = new Intent("Success");
          }
          else
          {
            localIntent = new Intent("Error");
          }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
        break;
      }
    }
  }

  public RegistrationResponseCallback(Context context, BlackstoneApp blackstoneApp, int i)
  {
    this.action = i;
    this.context = context;
    this.app = blackstoneApp;
  }
}
