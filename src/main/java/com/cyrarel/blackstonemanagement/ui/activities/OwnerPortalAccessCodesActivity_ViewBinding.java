/*
 * Fills the three @BindView fields of OwnerPortalAccessCodesActivity by looking each ID up in the
 * source view and casting it to the field's type. ButterKnife's required lookups throw when an ID
 * is missing, naming the field from the description string.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

public class OwnerPortalAccessCodesActivity_ViewBinding implements Unbinder{
    public OwnerPortalAccessCodesActivity_ViewBinding(OwnerPortalAccessCodesActivity target, View source){
        target.mshimmerLayout = Utils.findRequiredViewAsType(source, R.id.fl_shimmer, "field 'mshimmerLayout'", ShimmerFrameLayout.class);
        target.mAccessCodes = Utils.castView(Utils.findRequiredView(source, R.id.rv_access_codes, "field 'mAccessCodes'"), R.id.rv_access_codes, "field 'mAccessCodes'", RecyclerView.class);
        target.mNoResults = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_results, "field 'mNoResults'"), R.id.txt_no_results, "field 'mNoResults'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
