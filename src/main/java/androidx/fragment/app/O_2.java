package androidx.fragment.app;

/**
 * Base of the app's form pagers: one fragment per page, kept while the pager lives. The pagers
 * override the short names c (getCount), l (getItem) and e (getPageTitle).
 */
public abstract class O_2 extends FragmentPagerAdapter {

    public O_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public int c() {
        return 0;
    }

    public Fragment l(int position) {
        return null;
    }

    public CharSequence e(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Fragment getItem(int position) {
        return l(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return e(position);
    }
}
