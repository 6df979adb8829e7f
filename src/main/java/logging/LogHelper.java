/*
 * Two kinds of static helper: one group writes a line to Android's debug log, the other builds
 * strings from loose values. Every log method, whatever its name, goes through log, which turns
 * text into a string and appends value, so log("Count: ", 3, "Main") writes "Count: 3" under tag
 * "Main". The string helpers lean on combine and the three-part concat in the same way, so a
 * change to those two changes every alias built on them.
 */
package logging;

import android.util.Log;

/**
 * The app's shared logging and string joining helpers: each log call writes the text, then the
 * value, to the debug log under the tag.
 */
public final class LogHelper {

    /**
     * Only static members exist, so the private constructor keeps the class from being
     * instantiated.
     */
    private LogHelper() {
    }

    public static void log(Object text, Object value, String tag) {
        // String.valueOf lets a null text print as "null" instead of failing, and a null value is
        // appended as "null" too.
        Log.d(tag, String.valueOf(text) + value);
    }

    public static void debug(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void info(Object text, Object value, String tag) {
        // Takes the same path as log, so this line also goes to Log.d.
        log(text, value, tag);
    }

    public static void debugConcat(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logConcat(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logValue(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logPrefixed(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithInt(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithNumber(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithTag(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithValue(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithPrefix(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithSuffix(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logBuilder(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logAppend(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logAppended(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void appendAndLog(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static String combine(Object first, Object second) {
        // Starting from String.valueOf forces string joining even for numbers: combine(1, 2) gives
        // "12", not 3, and combine(null, 5) gives "null5".
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        // Joined left to right as strings, so concat("a", 1, 'b') gives "a1b".
        return String.valueOf(first) + second + third;
    }

    public static String join(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String append(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String appendAndBuild(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String describe(Object value) {
        // A null value becomes the text "null" instead of throwing.
        return String.valueOf(value);
    }

    public static StringBuilder newBuilder(Object text) {
        // The builder starts with the text's string form, so more can be appended before logging.
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder toBuilder(Object text) {
        return newBuilder(text);
    }

    public static void logPosition(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logMessage(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static void logWithText(Object text, Object value, String tag) {
        log(text, value, tag);
    }

    public static String concat(Object first, Object second) {
        // This two-argument overload gives the same result as combine, while the three-argument
        // concat adds a third piece.
        return combine(first, second);
    }

    public static String of(Object first, Object second, Object third) {
        // This three-part of returns a String, but the two-part of below returns a StringBuilder,
        // so the argument count decides the result type.
        return concat(first, second, third);
    }

    /** The pieces of a log line joined in order, ready for its last value. */
    public static StringBuilder buildPrefix(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // A null part is appended as "null", and an empty parts list yields an empty builder.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder of(Object first, Object second) {
        // Wraps combine's result, so of("id=", 7) starts a builder holding "id=7" that a caller
        // can extend.
        return newBuilder(combine(first, second));
    }
}
