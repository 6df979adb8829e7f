package C2;

/**
 * Subclass of {@link u2.z_2} that adds nothing of its own;
 * {@link #X} is its shared instance.
 */
public final class D_2 extends u2.z_2
{
    /**
     * Shared single instance; the class adds no state or overrides.
     */
    public final static D_2 X = new D_2();
}
