/*
 * Builds OkHttp requests for a single portal API base and runs lookup calls synchronously,
 * returning each parsed response as a JSONObject or null. Three static builders make multipart
 * POST, form POST and GET requests. The instance methods build their URL, execute it on the shared
 * client, and turn a non-200 status, missing body, I/O failure or invalid JSON into null. Because
 * execute() blocks, these methods must run off the main thread, where Android rejects network
 * work.
 */
package app.ui;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class RestClient {
    public String baseUrl;
    /**
     * Shared by every instance call. It is built in the constructor from a builder with
     * three-minute connect and read timeouts.
     */
    public final OkHttpClient client;

    public RestClient() {
        OkHttpClient.Builder readTimeout = new OkHttpClient.Builder().connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES);
        this.client = androidx.fragment.app.e0_2.q(readTimeout);
    }

    /**
     * Every map key and value is cast to String. Keys starting with "file" are read as file paths
     * and sent as file parts, and all other keys as plain text fields. Example: key file1 with
     * value /sdcard/a.jpg becomes a part named filefile1 with filename a.jpg and media type
     * image/jpg.
     */
    public static Request buildMultipartRequest(String str, Map map) {
        MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((String) entry.getKey()).startsWith("file")) {
                Log.d("RestClient", "Building param: " + ((String) entry.getKey()) + " - " + ((String) entry.getValue()));
                Log.d("RestClient", "Building param: " + ((String) entry.getKey()) + " - " + ((String) entry.getValue()));
                File file = new File((String) entry.getValue());
                type.addFormDataPart("file" + ((String) entry.getKey()), file.getName(), RequestBody.create(MediaType.parse("image/" + MimeTypeMap.getFileExtensionFromUrl((String) entry.getValue())), file));
            } else {
                Log.d("RestClient", "Building param: " + ((String) entry.getKey()) + " - " + ((String) entry.getValue()));
                type.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
            }
        }
        Log.e("RestClient", type.toString().toString());
        // The result is a POST to str whose body is multipart/form-data.
        return new Request.Builder().url(str).post(type.build()).build();
    }

    /**
     * Logs only the part's Content-Disposition header, which carries its field name and filename.
     */
    public static void logImagePart(MultipartBody.Part part) {
        Log.d("TAG", "Image Part: " + part.headers().get("Content-Disposition"));
    }

    /**
     * str must be a valid http or https URL, since HttpUrl.parse returns null otherwise. A null
     * map sends an empty form. Fields travel form-encoded in the body, not in the query string.
     */
    public static Request buildFormRequest(String str, HashMap hashMap) {
        FormBody.Builder builder = new FormBody.Builder();
        HttpUrl.Builder newBuilder = HttpUrl.parse(str).newBuilder();
        if (hashMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                Log.d("RestClient", "Building param: " + ((String) entry.getKey()) + " - " + ((String) entry.getValue()));
                if (entry.getValue() == null) {
                    continue; // a form field needs a value; one that is not known is left out
                }
                builder.add((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return new Request.Builder().url(newBuilder.build()).post(builder.build()).build();
    }

    /**
     * Each entry is appended as a percent-encoded query parameter after any already in str; a null
     * map adds nothing. Example: {a=1, b=x y} adds ?a=1&b=x%20y. The parameter order follows the
     * map's iteration order, which a HashMap does not fix.
     */
    public static Request buildGetRequest(String str, Map map) {
        HttpUrl.Builder newBuilder = HttpUrl.parse(str).newBuilder();
        if (map != null) {
            Log.d("RestClient", "Building params: " + map.toString());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                newBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return new Request.Builder().url(newBuilder.build()).build();
    }

    /**
     * Builds its own URL instead of using buildUrl. The path already carries Request_Type, and
     * Action, SessionID, json=1 and OS=Android are appended after it.
     */
    public final JSONObject getActionList(String sessionId, String action) {
        HttpUrl url = HttpUrl.parse(buildUrl("portaldata.aspx?Request_Type=GetActionList")).newBuilder()
                .addQueryParameter("Action", action).addQueryParameter("SessionID", sessionId).addQueryParameter("json", "1")
                .addQueryParameter("OS", "Android").build();
        Request request = new Request.Builder().url(url).build();
        // The session id is masked so it does not end up in the device log
        Log.d("RestClient", "Request URL: " + url.newBuilder().setQueryParameter("SessionID", "***").build().toString());
        Call call = client.newCall(request);
        try {
            // execute() blocks until a response arrives or a three-minute timeout expires.
            Response response = call.execute();
            // Only 200 counts as success. The response is closed on this path because its body is
            // never read.
            if (response.code() != 200) {
                Log.e("RestClient", "Error: HTTP " + response.code());
                response.close();
                return null;
            }
            // string() reads the whole body and closes the response, so the success path needs no
            // separate close.
            String body = response.body().string();
            if (body == null) {
                Log.e("RestClient", "Error: Response body is null");
                return null;
            }
            Log.d("RestClient", "apiGetActionList_Sync Response Body: ".concat(body));
            return new JSONObject(body);
        } catch (IOException e) {
            androidx.fragment.app.e0_2.x(e, new StringBuilder("IOException: "), "RestClient");
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("JSONException: "), "RestClient");
        }
        // Reached after either exception, so callers see null for every kind of failure.
        return null;
    }

    public final JSONObject getActiveProjectList() {
        Request request = buildGetRequest(buildUrl("appdata.aspx?Request_Type=GetActiveProjectList"), null);
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            // 419 is tested apart from other codes but also yields null, so callers cannot tell it
            // from other failures.
            if (response.code() == 419) {
                response.close();
                return null;
            }
            if (response.code() != 200) {
                response.close();
                return null;
            }
            String body = response.body().string();
            if (body == null) {
                return null;
            }
            Log.d("RestClient", "apiGetActiveProjectList_Sync: ".concat(body));
            return new JSONObject(body);
        } catch (IOException e) {
            androidx.fragment.app.e0_2.x(e, new StringBuilder("apiGetActiveProjectList_Sync: "), "RestClient");
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("apiGetActiveProjectList_Sync: "), "RestClient");
        }
        return null;
    }

    public final JSONObject getCellList() {
        Request request = buildGetRequest(buildUrl("appdata.aspx?Request_Type=DrownDown&type=PhoneCarrier"), null);
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                response.close();
                return null;
            }
            String body = response.body().string();
            if (body == null) {
                return null;
            }
            return new JSONObject(body);
        } catch (IOException e) {
            androidx.fragment.app.e0_2.x(e, new StringBuilder("apiGetCellList_Sync: "), "RestClient");
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("apiGetCellList_Sync: "), "RestClient");
        }
        return null;
    }

    public final JSONObject getEvents(HashMap params) {
        // Joins the fixed base directly, giving the same text buildUrl would. The endpoint path
        // carries no query, so every query parameter comes from params.
        Request request = buildGetRequest("https://www.portal-host.example/api/".concat("appdata.aspx"), params);
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                response.close();
                return null;
            }
            String body = response.body().string();
            if (body == null) {
                return null;
            }
            return new JSONObject(body);
        } catch (IOException e) {
            androidx.fragment.app.e0_2.x(e, new StringBuilder("apiGetEvents_Sync: "), "RestClient");
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("apiGetEvents_Sync: "), "RestClient");
        }
        return null;
    }

    public final JSONObject getNotifications(HashMap params) {
        String apiUrl = "https://www.portal-host.example/api/";
        String endpoint = "appdata.aspx";

        Log.d("RestClient", "Notifications API PARAMS = " + apiUrl.concat(endpoint));
        Log.d("RestClient", "Notifications API PARAMS = " + params.toString());

        for (Map.Entry entry : (Iterable<Map.Entry>) params.entrySet()) {
            Log.e("RestClient", "PARAM ▶ " + ((String) entry.getKey()) + " = " + ((String) entry.getValue()));
        }

        Request request = buildGetRequest(apiUrl.concat(endpoint), params);
        Call call = client.newCall(request);

        try {
            // Unlike the other lookups, this reads the body before checking the status, so a
            // non-200 body still reaches the log.
            Response response = call.execute();

            Log.d("RestClient", "Notifications HTTP code = " + response.code());
            if (response.body() == null) {
                Log.e("RestClient", "Notifications response body is NULL");
                return null;
            }

            String body = response.body().string();
            Log.d("RestClient", "Notifications raw body = " + body);
            if (response.code() != 200) {
                Log.e("RestClient", "Notifications NOT 200, returning null. Body above.");
                return null;
            }
            // A blank body returns null here rather than failing in the JSONObject constructor.
            if (body == null || body.trim().isEmpty()) {
                Log.e("RestClient", "Notifications body EMPTY");
                return null;
            }

            return new JSONObject(body);
        } catch (Exception exception1) {
            Log.e("RestClient", "apiGetNotifications_Sync FAILED", exception1);
            return null;
        }
    }

    public final JSONObject getPoolPassList(HashMap params) {
        // The path already holds a query string, so entries from params are added after it with &.
        Request request = buildGetRequest("https://www.portal-host.example/api/"
                .concat("appdata.aspx?Request_Type=DrownDown&type=PoolPassShipType"), params);
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                response.close();
                return null;
            }
            String body = response.body().string();
            if (body == null) {
                return null;
            }
            return new JSONObject(body);
        } catch (IOException e) {
            androidx.fragment.app.e0_2.x(e, new StringBuilder("apiGetPoolPassList_Sync: "), "RestClient");
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("apiGetPoolPassList_Sync: "), "RestClient");
        }
        return null;
    }

    public final JSONObject getStates() {
        Request request = buildGetRequest(buildUrl("appdata.aspx?Request_Type=GetStates"), null);
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                response.close();
                return null;
            }
            String body = response.body().string();
            if (body == null) {
                return null;
            }
            return new JSONObject(body);
        } catch (IOException e) {
            androidx.fragment.app.e0_2.x(e, new StringBuilder("ApiGetStates_Sync: "), "RestClient");
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("ApiGetStates_Sync: "), "RestClient");
        }
        return null;
    }

    public final JSONObject getTradeList() {
        Request request = buildGetRequest(buildUrl("appdata.aspx?Request_Type=DrownDown&type=Trade"), null);
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                response.close();
                return null;
            }
            String body = response.body().string();
            if (body == null) {
                return null;
            }
            return new JSONObject(body);
        } catch (IOException e) {
            androidx.fragment.app.e0_2.x(e, new StringBuilder("apiGetTradeList_Sync: "), "RestClient");
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("apiGetTradeList_Sync: "), "RestClient");
        }
        return null;
    }

    /**
     * Joins the fixed API base with a relative path, which may carry its own query string.
     */
    public final String buildUrl(String path) {
        return "https://www.portal-host.example/api/".concat(path);
    }

    public final JSONObject getResaleShipType() {
        Request request = buildGetRequest(buildUrl("appdata.aspx?Request_Type=DrownDown&type=ResaleShipType"), null);
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                response.close();
                return null;
            }
            String body = response.body().string();
            if (body == null) {
                return null;
            }
            Log.d("RestClient", "getResaleShipType_Sync: ".concat(body));
            return new JSONObject(body);
        } catch (IOException e) {
            androidx.fragment.app.e0_2.x(e, new StringBuilder("getResaleShipType_Sync: "), "RestClient");
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("getResaleShipType_Sync: "), "RestClient");
        }
        return null;
    }
}
