/*
 * Treats a JSON response as successful only when its "success" field is 1. optInt yields 0 for a
 * missing or non-numeric field, so such responses fail and the full response is logged.
 */
package app.util;

import android.util.Log;

import org.json.JSONObject;

public abstract class RestResponseChecker {
   public static boolean isSuccess(JSONObject response) {
      if (response.optInt("success") != 1) {
         StringBuilder message = (new StringBuilder("response failure. ")).append(response.toString());
         Log.e("RestResponse", message.toString());
         return false;
      } else {
         return true;
      }
   }
}
