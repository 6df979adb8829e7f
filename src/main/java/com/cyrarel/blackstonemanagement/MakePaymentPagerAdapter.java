/*
 * Supplies five payment-related fragments, all nested in MakePaymentAssociationActivity, by
 * position, and titles each page with "Page " joined to its index through RequestUtils.appendInt.
 * The count returned here must stay in step with the switch in the factory method, because any
 * position outside 0 to 4 yields null.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;
import androidx.fragment.app.u_2;

import app.ui.RequestUtils;

public final class MakePaymentPagerAdapter extends O_2 {

    @Override
    public final int c() {
        return 5;
    }

    @Override
    public final CharSequence e(int position) {
        return RequestUtils.appendInt(position, "Page ");
    }

    @Override
    public final u_2 l(int position) {
        // Instantiates the fragment for the given page.
        switch (position) {
            case 0:
                // Pages 0 and 2 are each handed a fresh empty Bundle through T before being
                // returned, while pages 1, 3 and 4 are returned without one.
                MakePaymentAssociationActivity.MakePaymentPlaceholderFragment placeholderFragment = new MakePaymentAssociationActivity.MakePaymentPlaceholderFragment();
                Bundle args = new Bundle();
                placeholderFragment.T(args);
                return placeholderFragment;
            case 1:
                return new MakePaymentAssociationActivity.MakePaymentItemsFragment();
            case 2:
                MakePaymentAssociationActivity.MakePaymentBlankFragment blankFragment = new MakePaymentAssociationActivity.MakePaymentBlankFragment();
                Bundle args1 = new Bundle();
                blankFragment.T(args1);
                return blankFragment;
            case 3:
                return new MakePaymentAssociationActivity.MakePaymentListFragment();
            case 4:
                return new MakePaymentAssociationActivity.PaymentInfoFragment();
            default:
                return null;
        }
    }

    public MakePaymentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
