/*
 * Binds PoolInfoActivity's list view and Continue button from the root view by resource id;
 * ButterKnife's required lookups throw if a view is missing or of another type. The button gets an
 * ActivityClickListener built with the activity and code 1.
 */
package com.cyrarel.blackstonemanagement.poolinfo;

import butterknife.internal.Utils;

import app.checkin.ActivityClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;

public class PoolInfoActivity_ViewBinding implements Unbinder {
    public PoolInfoActivity_ViewBinding(PoolInfoActivity poolInfoActivity, View view) {
        poolInfoActivity.mListView = (ListView) Utils.findRequiredViewAsType(view, 2131363286, "field 'mListView'", ListView.class);
        View continueView = Utils.findRequiredView(view, 2131361943, "field 'mContinue' and method 'onContinue'");
        poolInfoActivity.mContinue = (Button) Utils.castView(continueView, 2131361943, "field 'mContinue'", Button.class);
        continueView.setOnClickListener(new ActivityClickListener(poolInfoActivity, 1));
    }

    @Override
    public void unbind() {
    }
}
