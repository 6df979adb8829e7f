/*
 * Static helpers wrapping Android and java.util calls: locale comparison, the ICU UTC time zone,
 * legacy HTML parsing, priority-queue creation and a collection spliterator.
 */
package app.ui.listeners;

import android.icu.util.TimeZone;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Collection;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class CompatUtil {

    public static boolean equalsLocale(Object obj, LocaleList locales) {
        // Delegates to LocaleList.equals, so a null or non-LocaleList obj yields false.
        return locales.equals(obj);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spanned fromHtml(String message) {
        return Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
    }

    public static <T> PriorityQueue newPriorityQueue(Comparator<T> cmp) {
        return new PriorityQueue<>(cmp);
    }

    public static Spliterator spliteratorOf(Collection c) {
      // The flags tell stream consumers that elements are non-null, unchanging and in the
      // collection's iteration order.
      return Spliterators.spliterator(c, Spliterator.NONNULL |
                                         Spliterator.IMMUTABLE | Spliterator.ORDERED);
    }
}
