/*
 * Wires OwnerPortalActivity's views: each @BindView field is looked up by ID and cast, and an
 * OwnerPortalClickHandler is attached to each view that has an @OnClick method. Each handler
 * carries the target activity and an index from 0 to 5, one per clickable view. The description
 * string beside each lookup names the method for that view. Three views are both fields and click
 * targets, so one lookup result serves both the cast and the listener.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;
import app.callbacks.OwnerPortalClickHandler;

public class OwnerPortalActivity_ViewBinding implements Unbinder{
    public OwnerPortalActivity_ViewBinding(OwnerPortalActivity target, View source){
        // The same view is reused for the cast and for setOnClickListener, so this ID is looked up
        // only once.
        View view = Utils.findRequiredView(source, R.id.cv_access_codes, "field 'mCardAccessCodes' and method 'onAccessCodesClicked'");
        target.mCardAccessCodes = Utils.castView(view, R.id.cv_access_codes, "field 'mCardAccessCodes'", CardView.class);
        view.setOnClickListener(new OwnerPortalClickHandler(target, 0));
        target.mOwnerPortalAccNumber = Utils.castView(Utils.findRequiredView(source, R.id.txt_OwnerProf_Acc_Number, "field 'mOwnerPortalAccNumber'"), R.id.txt_OwnerProf_Acc_Number, "field 'mOwnerPortalAccNumber'", TextView.class);
        target.mCardMyAccount = Utils.castView(Utils.findRequiredView(source, R.id.cv_my_account, "field 'mCardMyAccount'"), R.id.cv_my_account, "field 'mCardMyAccount'", CardView.class);
        View view2 = Utils.findRequiredView(source, R.id.cv_more_features, "field 'mCardFeatures' and method 'onMoreFeaturesListClicked'");
        target.mCardFeatures = Utils.castView(view2, R.id.cv_more_features, "field 'mCardFeatures'", CardView.class);
        view2.setOnClickListener(new OwnerPortalClickHandler(target, 1));
        target.sUnits = Utils.castView(Utils.findRequiredView(source, R.id.spinnerUnitsSelect, "field 'sUnits'"), R.id.spinnerUnitsSelect, "field 'sUnits'", Spinner.class);
        View view3 = Utils.findRequiredView(source, R.id.txt_portal_unit_address, "field 'mPortalUnitAddress' and method 'onChangeUnitClicked'");
        target.mPortalUnitAddress = Utils.castView(view3, R.id.txt_portal_unit_address, "field 'mPortalUnitAddress'", TextView.class );
        view3.setOnClickListener(new OwnerPortalClickHandler(target, 2));
        target.mPortalOwnerName = Utils.castView(Utils.findRequiredView(source, R.id.txt_portal_owner_name, "field 'mPortalOwnerName'"), R.id.txt_portal_owner_name, "field 'mPortalOwnerName'", TextView.class);
        target.mOwnerProfile = Utils.castView(Utils.findRequiredView(source, R.id.photo, "field 'mOwnerProfile'"), R.id.photo, "field 'mOwnerProfile'", ImageView.class);
        target.mShimmerOwnerProfile = Utils.castView(Utils.findRequiredView(source, R.id.fl_shimmer_owner_details, "field 'mShimmerOwnerProfile'"), R.id.fl_shimmer_owner_details, "field 'mShimmerOwnerProfile'", ShimmerFrameLayout.class);
        // These three views have no field, so each lookup only attaches a handler. Indices 3, 4
        // and 5 go with the directory, profile and payment methods named in the strings.
        Utils.findRequiredView(source, R.id.cv_directories_list, "method 'onDirectoryListClicked'").setOnClickListener(new OwnerPortalClickHandler(target, 3));
        Utils.findRequiredView(source, R.id.layout_Owner_Profile, "method 'onProfileCardClicked'").setOnClickListener(new OwnerPortalClickHandler(target, 4));
        Utils.findRequiredView(source, R.id.card_view_make_payment, "method 'onMakePaymentClicked'").setOnClickListener(new OwnerPortalClickHandler(target, 5));
    }

    @Override
    public void unbind() {
    }
}
