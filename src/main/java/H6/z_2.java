package H6;

import com.squareup.picasso.Picasso;

/**
 * Picasso under the short names the pool and owner screens call: d() the shared loader, f(url) a
 * request for an image address.
 */
public final class z_2 {
    private static final z_2 INSTANCE = new z_2();

    public static z_2 d() {
        return INSTANCE;
    }

    public F_2 f(String url) {
        return new F_2(Picasso.get().load(url));
    }
}
