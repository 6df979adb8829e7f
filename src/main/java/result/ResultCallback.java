package result;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/** The photo picker's callback under the name its screen's callback overrides (onResult). */
public interface ResultCallback extends ActivityResultCallback<Uri> {
    void onResult(Object uri);

    @Override
    default void onActivityResult(Uri uri) {
        onResult(uri);
    }
}
