/*
 * Supplies five pages, creating a new page object each time a position is requested, and derives
 * each page title from its position.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;
import androidx.fragment.app.u_2;

import app.ui.RequestUtils;

public final class InstallReferrerProxy extends O_2 {
	public InstallReferrerProxy(FragmentManager manager) {
		super(manager);
	}

	// Number of pages
	@Override
	public final int c() {
		return 5;
	}

	@Override
	public final u_2 l(int position) {
		// Positions 0 to 4 map to blank two, project list, blank one, property list and payment
		// info. Any other position yields null.
		if(position !=0) {
			if(position !=1) {
				if(position !=2) {
					if(position !=3) {
						if(position !=4)
							return null;
						return new MakePaymentActivity.PaymentInfoFragment();
					}
					return new MakePaymentActivity.PropertyListFragment();
				}
				// Only the two blank pages are passed an empty Bundle through T before they are
				// returned.
				u_2 fragment = new MakePaymentActivity.BlankFragmentOne();
				fragment.T(new Bundle());
				return fragment;
			}
			return new MakePaymentActivity.ProjectListFragment();
		}
		u_2 fragment = new MakePaymentActivity.BlankFragmentTwo();
		fragment.T(new Bundle());
		return fragment;
	}

	@Override
	public final CharSequence e(int position) {
		return RequestUtils.appendInt(position, "Page ");
	}
}
