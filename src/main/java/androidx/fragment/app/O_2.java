package androidx.fragment.app;

/**
 * Base of the app's form pagers: one fragment per page, kept while the pager lives.
 */
public abstract class O_2 extends FragmentPagerAdapter {

    public O_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
