package window;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Whether a screen's content is laid out inside the system bars. */
public final class WindowHelper {
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
