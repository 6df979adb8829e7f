/*
 * Static helpers that build strings and parameter maps from text fields and the clock, create an
 * HTTP client through e0_2.q, and turn small int codes into names.
 */
package app.ui;

import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public abstract class RequestUtils {
    /**
     * Despite its name, suffix comes first: appendInt(7, "id=") returns "id=7".
     */
    public static String appendInt(int value, String suffix) {
        return new StringBuilder(suffix).append(value).toString();
    }

    /**
     * Appends the current time divided by divisor, then suffix, to the caller's builder, which is
     * changed in place. A divisor of 1000 gives whole seconds, and a divisor of 0 throws
     * ArithmeticException.
     */
    public static String appendTimestamp(long divisor, String suffix, StringBuilder stringBuilder) {
        long currentTimeMillis = System.currentTimeMillis() / divisor;
        stringBuilder.append(currentTimeMillis);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String getTrimmedText(EditText editText) {
        // Leading and trailing whitespace is removed, unlike textOf.
        return editText.getText().toString().trim();
    }

    /** The field's text as typed. */
    public static String textOf(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * Returns a new mutable map on each call.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * If the two keys are equal, value2 replaces value1.
     */
    public static HashMap pairMap(String key1, String value1, String key2, String value2) {
        HashMap hashMap = new HashMap();
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        return hashMap;
    }

    public static OkHttpClient buildClient(OkHttpClient.Builder clientBuilder) {
        return androidx.fragment.app.e0_2.q(clientBuilder);
    }

    public static void putText(EditText editText, Map params, String key) {
        // Overwrites any existing value under key; the text is not trimmed.
        params.put(key, editText.getText().toString());
    }

    public static String cropHandleName(int handle) {
        // Valid codes run from 1 to 15. Any other code reaches throw null, which raises
        // NullPointerException.
        switch (handle) {
            case 1:
                return "ALL";
            case 2:
                return "TOP_LEFT";
            case 3:
                return "TOP_RIGHT";
            case 4:
                return "BOTTOM_LEFT";
            case 5:
                return "BOTTOM_RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "LEFT";
            case 9:
                return "RIGHT";
            case 10:
                return "OTHER_TOP_LEFT";
            case 11:
                return "OTHER_TOP_RIGHT";
            case 12:
                return "OTHER_BOTTOM_LEFT";
            case 13:
                return "OTHER_BOTTOM_RIGHT";
            case 14:
                return "DIAGONAL_FROM_TOP_LEFT";
            case 15:
                return "DIAGONAL_FROM_TOP_RIGHT";
            default:
                throw null;
        }
    }

    public static String registrationStatusName(int status) {
        // Unknown codes return the four-letter string "null", not a null reference.
        switch (status) {
            case 1:
                return "ATTEMPT_MIGRATION";
            case 2:
                return "NOT_GENERATED";
            case 3:
                return "UNREGISTERED";
            case 4:
                return "REGISTERED";
            case 5:
                return "REGISTER_ERROR";
            default:
                return "null";
        }
    }

    public static String configStatusName(int status) {
        // 1 gives OK and 2 gives BAD_CONFIG; any other value, such as 0 or 3, gives "null".
        if (status != 1) {
            return status != 2 ? "null" : "BAD_CONFIG";
        }
        return "OK";
    }

    public static String authStatusName(int status) {
        // Same as configStatusName, except that 3 gives AUTH_ERROR.
        if (status != 1) {
            return status != 2 ? status != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG";
        }
        return "OK";
    }
}
