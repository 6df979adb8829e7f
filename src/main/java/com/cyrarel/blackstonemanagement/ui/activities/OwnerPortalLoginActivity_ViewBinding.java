/*
 * Binds the login activity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view under the given root, casts it to the field's type and assigns it to
 * the activity. Six clickable views each get a PortalClickListener built with the activity and a
 * distinct index from 0 to 5. The description strings pair the indices with handlers:
 * mBSendEmail1Click for the four send buttons, updateInfoClicked for the update link and
 * mBCheckCodeClick for bCancel1.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callbacks.PortalClickListener;

import butterknife.Unbinder;

import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

/**
 * Implements Unbinder, the type that ButterKnife.bind returns. The activity ignores that return
 * value.
 */
public class OwnerPortalLoginActivity_ViewBinding implements Unbinder {
    public OwnerPortalLoginActivity_ViewBinding(OwnerPortalLoginActivity ownerPortalLoginActivity, View view) {
        // findRequiredView fails with an error built from the description string when the id is
        // absent. A layout missing any of these views therefore stops binding at that line.
        View sendEmailView = Utils.findRequiredView(view, R.id.b_send_e_1, "field 'mBSendEmail1' and method 'mBSendEmail1Click'");
        // The same view object serves as both the field and the click target. castView checks that
        // it is a Button.
        ownerPortalLoginActivity.mBSendEmail1 = (Button) Utils.castView(sendEmailView, R.id.b_send_e_1, "field 'mBSendEmail1'", Button.class);
        // Index 0 belongs to the b_send_e_1 button, as its description string states.
        sendEmailView.setOnClickListener(new PortalClickListener(ownerPortalLoginActivity, 0));
        // These two labels are rewritten by the activity's picker results: mUnit gets the unit
        // address and mProject gets the property name.
        ownerPortalLoginActivity.mUnit = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_unit_btn_portal, "field 'mUnit'"), R.id.tv_unit_btn_portal, "field 'mUnit'", TextView.class);
        ownerPortalLoginActivity.mProject = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_project_btn_portal, "field 'mProject'"), R.id.tv_project_btn_portal, "field 'mProject'", TextView.class);
        ownerPortalLoginActivity.mSendPhone1 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_send_phone_1, "field 'mSendPhone1'"), R.id.tv_send_phone_1, "field 'mSendPhone1'", TextView.class);
        ownerPortalLoginActivity.mSendPhone2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_send_phone_2, "field 'mSendPhone2'"), R.id.tv_send_phone_2, "field 'mSendPhone2'", TextView.class);
        ownerPortalLoginActivity.mSendEmail1 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_send_e_1, "field 'mSendEmail1'"), R.id.tv_send_e_1, "field 'mSendEmail1'", TextView.class);
        ownerPortalLoginActivity.mSendEmail2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_send_e_2, "field 'mSendEmail2'"), R.id.tv_send_e_2, "field 'mSendEmail2'", TextView.class);
        // These rows, the code row and the warning card are the views the activity sets to GONE
        // whenever the project or unit changes.
        ownerPortalLoginActivity.mLLSendPhone1 = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_send_phone_1, "field 'mLLSendPhone1'"), R.id.ll_send_phone_1, "field 'mLLSendPhone1'", LinearLayout.class);
        ownerPortalLoginActivity.mLLSendPhone2 = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_send_phone_2, "field 'mLLSendPhone2'"), R.id.ll_send_phone_2, "field 'mLLSendPhone2'", LinearLayout.class);
        ownerPortalLoginActivity.mLLSendEmail1 = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_send_e_1, "field 'mLLSendEmail1'"), R.id.ll_send_e_1, "field 'mLLSendEmail1'", LinearLayout.class);
        ownerPortalLoginActivity.mLLSendEmail2 = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_send_e_2, "field 'mLLSendEmail2'"), R.id.ll_send_e_2, "field 'mLLSendEmail2'", LinearLayout.class);
        ownerPortalLoginActivity.mLlCheckCode = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_Check_Code, "field 'mLlCheckCode'"), R.id.ll_Check_Code, "field 'mLlCheckCode'", LinearLayout.class);
        ownerPortalLoginActivity.mCheckCode = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.et_Check_Code, "field 'mCheckCode'"), R.id.et_Check_Code, "field 'mCheckCode'", EditText.class);
        ownerPortalLoginActivity.mLoginShimmer = (ShimmerFrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.shimmer_portal_login, "field 'mLoginShimmer'"), R.id.shimmer_portal_login, "field 'mLoginShimmer'", ShimmerFrameLayout.class);
        ownerPortalLoginActivity.mCardLoginWarning = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.card_warning_portal, "field 'mCardLoginWarning'"), R.id.card_warning_portal, "field 'mCardLoginWarning'", CardView.class);
        // Bound the same way as the first send button: a field plus a listener, here with index 1,
        // paired with updateInfoClicked.
        View updateInfoView = Utils.findRequiredView(view, R.id.tv_update_info, "field 'mUpdateInfo' and method 'updateInfoClicked'");
        ownerPortalLoginActivity.mUpdateInfo = (TextView) Utils.castView(updateInfoView, R.id.tv_update_info, "field 'mUpdateInfo'", TextView.class);
        updateInfoView.setOnClickListener(new PortalClickListener(ownerPortalLoginActivity, 1));
        ownerPortalLoginActivity.mOwnerPortalLogin = (ScrollView) Utils.castView(Utils.findRequiredView(view, R.id.sv_owner_profile_page, "field 'mOwnerPortalLogin'"), R.id.sv_owner_profile_page, "field 'mOwnerPortalLogin'", ScrollView.class);
        // The other three send buttons get no fields, only listeners with indices 2 to 4. All
        // three are paired with mBSendEmail1Click, which tells them apart by view id.
        Utils.findRequiredView(view, R.id.b_send_e_2, "method 'mBSendEmail1Click'").setOnClickListener(new PortalClickListener(ownerPortalLoginActivity, 2));
        Utils.findRequiredView(view, R.id.b_send_p_1, "method 'mBSendEmail1Click'").setOnClickListener(new PortalClickListener(ownerPortalLoginActivity, 3));
        Utils.findRequiredView(view, R.id.b_send_p_2, "method 'mBSendEmail1Click'").setOnClickListener(new PortalClickListener(ownerPortalLoginActivity, 4));
        // The check-code handler is attached to the view with id bCancel1, using index 5.
        Utils.findRequiredView(view, R.id.bCancel1, "method 'mBCheckCodeClick'").setOnClickListener(new PortalClickListener(ownerPortalLoginActivity, 5));
    }

    /**
     * Nothing needs releasing, because the constructor stores no references in this object.
     */
    @Override
    public void unbind() {
    }
}
