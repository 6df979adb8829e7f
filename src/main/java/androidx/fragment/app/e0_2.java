package androidx.fragment.app;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Shared helpers of the app's screens: the OkHttp builder every request starts from, preference
 * writes, form fields into request maps, and error logging.
 */
public final class e0_2 {

    /** Preference holding the portal server, e.g. "http://127.0.0.1:8080"; unset, URLs go out as written. */
    public static final String SERVER_URL = "server_url";

    private e0_2() {
    }

    /** A builder whose client sends each request to the server named by the "server_url" preference. */
    public static OkHttpClient.Builder p(Context context) {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_URL, "");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpUrl base = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (base != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
                    .build()));
        }
        return builder;
    }

    public static OkHttpClient q(OkHttpClient.Builder builder) {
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
