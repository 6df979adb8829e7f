package androidx.fragment.app;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shared helpers of the app's screens: the OkHttp builder every request starts from, preference
 * writes, form fields into request maps, and error logging.
 */
public final class e0_2 {

    /** Preference holding the portal server, e.g. "http://127.0.0.1:8080"; unset, URLs go out as written. */
    public static final String SERVER_URL = "server_url";

    /** The application whose preferences hold the server setting; kept by {@link #p}. */
    private static Context appContext;

    /** Sends each request to the server the "server_url" preference names, keeping its path and query. */
    private static final Interceptor SERVER = chain -> {
        Request request = chain.request();
        String server = appContext == null ? ""
                : PreferenceManager.getDefaultSharedPreferences(appContext).getString(SERVER_URL, "");
        HttpUrl base = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    };

    private e0_2() {
    }

    /** The builder every request starts from; its client follows the server setting. */
    public static OkHttpClient.Builder p(Context context) {
        appContext = context.getApplicationContext();
        return new OkHttpClient.Builder().addInterceptor(SERVER);
    }

    /** The builder of a screen's own client; it follows the server setting too. */
    public static OkHttpClient.Builder p(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        if (!builder.interceptors().contains(SERVER)) {
            builder.addInterceptor(SERVER);
        }
        return builder;
    }

    /** Builds the client; one made from a plain builder follows the server setting too. */
    public static OkHttpClient q(OkHttpClient.Builder builder) {
        if (!builder.interceptors().contains(SERVER)) {
            builder.addInterceptor(SERVER);
        }
        return builder.build();
    }

    public static void u(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void t(Context context, String message) {
        Log.d(context.getClass().getSimpleName(), message);
    }

    public static int k(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    public static void s(EditText editText, Map map, String key) {
        map.put(key, editText.getText().toString().trim());
    }

    public static void z(StringBuilder builder, Object value, String suffix, Map map, String key) {
        builder.append(value);
        builder.append(suffix);
        map.put(key, builder.toString());
    }

    public static void A(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    public static void x(Exception e, StringBuilder builder, String tag) {
        A(e, builder, tag);
    }
}
