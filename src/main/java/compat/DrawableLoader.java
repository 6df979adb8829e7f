package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A drawable resource of the app's theme, for the booking calendar's day styles. */
public class DrawableLoader {
    public static Drawable getDrawable(Context context, int id) {
        return get(context, id);
    }

    public static Drawable get(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
