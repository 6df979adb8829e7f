package themes;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource of the app's theme. */
public final class ThemeColors {
    public static int get(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
