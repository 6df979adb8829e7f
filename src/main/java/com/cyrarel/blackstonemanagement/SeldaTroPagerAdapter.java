/*
 * Page adapter with exactly one page. c() reports a count of 1, and l() returns a new
 * ContactFormFragment for any position it is given.
 */
package com.cyrarel.blackstonemanagement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;

/** The board contact form's single page. */
public final class SeldaTroPagerAdapter extends O_2 {
    public SeldaTroPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final Fragment l(int position) {
        return new SeldaTroActivity.ContactFormFragment();
    }
}
