/*
 * Binds one image view, eight text views and the register button of PoolInfoDetailsActivity from
 * the root view by resource id. Each lookup throws if the view is missing or of another type, so
 * any id change must be made here and in the matching @BindView.
 */
package com.cyrarel.blackstonemanagement.poolinfo;

import butterknife.internal.Utils;

import app.checkin.ActivityClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class PoolInfoDetailsActivity_ViewBinding implements Unbinder {
    public PoolInfoDetailsActivity_ViewBinding(PoolInfoDetailsActivity poolInfoDetailsActivity, View view) {
        // findRequiredViewAsType is shorthand for findRequiredView followed by castView, the pair
        // used for the text views below.
        poolInfoDetailsActivity.mWeather = (ImageView) Utils.findRequiredViewAsType(view, 2131363319, "field 'mWeather'", ImageView.class);
        poolInfoDetailsActivity.mTemperature = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363309, "field 'mTemperature'"), 2131363309, "field 'mTemperature'", TextView.class);
        poolInfoDetailsActivity.mSky = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363306, "field 'mSky'"), 2131363306, "field 'mSky'", TextView.class);
        poolInfoDetailsActivity.mAssociation = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363241, "field 'mAssociation'"), 2131363241, "field 'mAssociation'", TextView.class);
        poolInfoDetailsActivity.mAddress = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363238, "field 'mAddress'"), 2131363238, "field 'mAddress'", TextView.class);
        poolInfoDetailsActivity.mHours = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363251, "field 'mHours'"), 2131363251, "field 'mHours'", TextView.class);
        poolInfoDetailsActivity.mPoolMessage = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363287, "field 'mPoolMessage'"), 2131363287, "field 'mPoolMessage'", TextView.class);
        poolInfoDetailsActivity.mStatus = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363307, "field 'mStatus'"), 2131363307, "field 'mStatus'", TextView.class);
        poolInfoDetailsActivity.mAttendence = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363242, "field 'mAttendence'"), 2131363242, "field 'mAttendence'", TextView.class);
        // The description names both the field and onContinue, so an error for a missing view
        // reports both.
        View registerView = Utils.findRequiredView(view, 2131363300, "field 'mRegister' and method 'onContinue'");
        poolInfoDetailsActivity.mRegister = (Button) Utils.castView(registerView, 2131363300, "field 'mRegister'", Button.class);
        // The listener is built with the activity and code 2; PoolInfoActivity_ViewBinding uses
        // code 1.
        registerView.setOnClickListener(new ActivityClickListener(poolInfoDetailsActivity, 2));
    }

    @Override
    public void unbind() {
    }
}
