package H6;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * A Picasso request under the short names its callers use: c fit to the view, b the crop
 * options, f a transformation, e the error image, d load into a view.
 */
public final class F_2 {
    public final RequestCreator request;
    public boolean c;
    public final D_2 b = new D_2();

    public F_2(RequestCreator request) {
        this.request = request;
    }

    public F_2 f(Transformation transformation) {
        request.transform(transformation);
        return this;
    }

    public F_2 e(int errorResId) {
        request.error(errorResId);
        return this;
    }

    public void d(ImageView target, Callback callback) {
        if (c) {
            request.fit();
        }
        if (b.e) {
            request.centerCrop(b.f);
        }
        request.into(target, callback);
    }
}
