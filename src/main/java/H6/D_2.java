package H6;

/** The crop options of a Picasso request: e centre-crop, f the crop's gravity. */
public final class D_2 {
    public boolean e;
    public int f;
}
