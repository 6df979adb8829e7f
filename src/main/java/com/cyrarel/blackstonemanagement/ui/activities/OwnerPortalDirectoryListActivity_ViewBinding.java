/*
 * Fills the four @BindView fields of OwnerPortalDirectoryListActivity by looking each ID up in the
 * source view and casting it to the field's type. The screen has no @OnClick methods, so no
 * listeners are attached.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

public class OwnerPortalDirectoryListActivity_ViewBinding implements Unbinder{
    public OwnerPortalDirectoryListActivity_ViewBinding(OwnerPortalDirectoryListActivity target, View source){
        // findRequiredViewAsType does the lookup and the cast in one call, the same result as the
        // two-step castView(findRequiredView(...)) form used for the other fields.
        target.mDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory, "field 'mDirectory'", RecyclerView.class);
        target.mShimmerDirectory = Utils.castView(Utils.findRequiredView(source, R.id.fl_shimmer_directory, "field 'mShimmerDirectory'"), R.id.fl_shimmer_directory, "field 'mShimmerDirectory'", ShimmerFrameLayout.class);
        target.mSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'mSearch'"), R.id.et_search, "field 'mSearch'", EditText.class);
        target.mNoResults = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_results, "field 'mNoResults'"), R.id.txt_no_results, "field 'mNoResults'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
