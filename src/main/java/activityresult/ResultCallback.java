package activityresult;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/** The photo picker's callback under the name its screen's callback overrides (onImagePicked). */
public interface ResultCallback extends ActivityResultCallback<Uri> {
    void onImagePicked(Object uri);

    @Override
    default void onActivityResult(Uri uri) {
        onImagePicked(uri);
    }
}
