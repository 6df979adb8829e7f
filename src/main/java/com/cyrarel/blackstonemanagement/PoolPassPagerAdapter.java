package com.cyrarel.blackstonemanagement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;

/**
 * The pool pass request's six pages, in the order the form's Next checks them: agreements,
 * community, mailing address, contact and explanation, photos, pickup and payment.
 */
public final class PoolPassPagerAdapter extends O_2 {
    public PoolPassPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int c() {
        return 6;
    }

    @Override
    public final Fragment l(int position) {
        switch (position) {
            case 0:
                return new PoolPassRequestActivity.PoolPassCheckboxFragment();
            case 1:
                return new PoolPassRequestActivity.PoolPassListFragment();
            case 2:
                return new PoolPassRequestActivity.PoolPassSpinnerFragment();
            case 3:
                return new PoolPassRequestActivity.PoolPassNotesFragment();
            case 4:
                return new PoolPassRequestActivity.ImageGridFragment();
            default:
                return new PoolPassRequestActivity.PoolPassDetailsFragment();
        }
    }
}
