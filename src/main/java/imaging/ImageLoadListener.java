package imaging;

import com.squareup.picasso.Callback;

/** Picasso's load callback under the names the sell form uses: onLoadStart when the image is in, onLoadError when not. */
public interface ImageLoadListener extends Callback {
    void onLoadStart();

    void onLoadError(Exception exception);

    @Override
    default void onSuccess() {
        onLoadStart();
    }

    @Override
    default void onError(Exception exception) {
        onLoadError(exception);
    }
}
