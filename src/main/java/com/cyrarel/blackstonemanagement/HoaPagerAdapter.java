/*
 * Supplies a pager with four pages of HOAAlterationActivity fragments: info, property details,
 * form and attachments. A new instance is created each time l is asked for a position.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

import app.ui.RequestUtils;

public final class HoaPagerAdapter extends androidx.fragment.app.O_2 {

    public HoaPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int c() {
        // Must stay equal to the number of cases in l, which covers 0 to 3.
        return 4;
    }

    @Override
    public final CharSequence e(int position) {
        return RequestUtils.appendInt(position,"Page ");
    }

    @Override
    public final androidx.fragment.app.u_2 l(int position) {

        switch (position){

            case 0:
                return new HOAAlterationActivity.InfoFragment();
            case 1:
                androidx.fragment.app.u_2 f = new HOAAlterationActivity.PropertyDetailsFragment();
                // Only the property details page is given a Bundle, an empty one.
                f.T(new Bundle());
                return f;
            case 2:
                return new HOAAlterationActivity.FormFragment();
            case 3:
                return new HOAAlterationActivity.AttachmentsFragment();
            default:
                break;
        }

        // Any position outside 0 to 3 yields null.
        return null;
    }
}
