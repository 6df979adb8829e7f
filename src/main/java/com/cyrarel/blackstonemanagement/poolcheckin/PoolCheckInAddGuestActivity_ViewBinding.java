/*
 * Binds PoolCheckInAddGuestActivity's six view fields from the given root view and attaches its
 * two click handlers, both CheckInClickListener instances told apart by their second argument (0
 * for camera, 1 for submit). findRequiredView throws when an id is absent from the layout, and
 * castView throws when the view has another type, so layout changes must keep these ids and widget
 * types.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import app.checkin.CheckInClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.cyrarel.blackstonemanagement.R;

public class PoolCheckInAddGuestActivity_ViewBinding implements Unbinder {

    public PoolCheckInAddGuestActivity_ViewBinding(final PoolCheckInAddGuestActivity target, View source) {
        View view;
        // The description strings are used only in the exception message when the view is missing
        // or has the wrong type.
        view = Utils.findRequiredView(source, R.id.camera, "field 'mCamera' and method 'onCamera'");
        target.mCamera = (ImageButton) Utils.castView(view, R.id.camera, "field 'mCamera'", ImageButton.class);
        // The handler goes on the same view just found for the camera field, so the field and its
        // click are wired from one lookup.
        view.setOnClickListener(new CheckInClickListener(target, 0));

        target.mPicture = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.picture, "field 'mPicture'"), R.id.picture, "field 'mPicture'", ImageView.class);
        target.mProject = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.projectid, "field 'mProject'"), R.id.projectid, "field 'mProject'", EditText.class);
        target.mAddress = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'mAddress'"), R.id.address, "field 'mAddress'", EditText.class);
        target.mName = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'", EditText.class);
        target.mRelation = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.relation, "field 'mRelation'"), R.id.relation, "field 'mRelation'", EditText.class);

        // The submit button gets no field; it is looked up only to attach the submit handler.
        view = Utils.findRequiredView(source, R.id.submit_guest, "method 'onSubmit'");
        view.setOnClickListener(new CheckInClickListener(target, 1));
    }

    /**
     * The bound fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
