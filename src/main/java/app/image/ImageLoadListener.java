package app.image;

import com.squareup.picasso.Callback;

/** Picasso's load callback under the names the dashboard uses. */
public interface ImageLoadListener extends Callback {
    void onImageLoadDone();

    void onImageError(Exception e);

    @Override
    default void onSuccess() {
        onImageLoadDone();
    }

    @Override
    default void onError(Exception e) {
        onImageError(e);
    }
}
