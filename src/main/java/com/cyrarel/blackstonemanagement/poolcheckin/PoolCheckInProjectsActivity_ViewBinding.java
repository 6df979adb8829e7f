package com.cyrarel.blackstonemanagement.poolcheckin;

import app.checkin.ActivityClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.cyrarel.blackstonemanagement.R;

/**
 * Binds the projects screen's list view and Continue button from the given root view, and sends
 * Continue clicks through ActivityClickListener with the target and kind 0. A missing required
 * view makes the lookup throw.
 */
public class PoolCheckInProjectsActivity_ViewBinding implements Unbinder {
	public PoolCheckInProjectsActivity_ViewBinding(PoolCheckInProjectsActivity target, View source) {
		target.mListView = Utils.findRequiredViewAsType(source, R.id.listItems, "field 'mListView'", ListView.class);
		View field = Utils.findRequiredView(source, R.id.btnContinue, "field 'mContinue' and method 'onContinue'");
		target.mContinue = Utils.castView(field, R.id.btnContinue, "field 'mContinue'", Button.class);
		field.setOnClickListener(new ActivityClickListener(target, 0));
	}

    /**
     * Nothing is cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
