/*
 * Binds the profile screen's views into the fields of an OwnerPortalProfileActivity, all at
 * construction time. The constructor finds each view by id in the source view, casts it to the
 * field's widget type and assigns it, then wires one click listener. Every lookup is required: a
 * missing id or a view of the wrong class makes the Butter Knife helpers throw, and the quoted
 * description ends up in that exception's message.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.checkin.ActivityClickListener;

public class OwnerPortalProfileActivity_ViewBinding implements Unbinder {
  /**
   * The source must already hold the inflated profile layout, since every id below is looked up in
   * it. No binding depends on an earlier one.
   */
  public OwnerPortalProfileActivity_ViewBinding(OwnerPortalProfileActivity target, View source) {
    // findRequiredViewAsType does the find and the cast in one call. The lines after it do the
    // same in two steps, passing the same id to both so an error can name it.
    target.mShimmerOwnerImage = Utils.findRequiredViewAsType(source, 2131362960, "field 'mShimmerOwnerImage'", ShimmerFrameLayout.class);
    target.mProfileFirstName = Utils.castView(Utils.findRequiredView(source, 2131362261, "field 'mProfileFirstName'"), 2131362261, "field 'mProfileFirstName'", EditText.class);
    target.mProfileLastName = Utils.castView(Utils.findRequiredView(source, 2131362262, "field 'mProfileLastName'"), 2131362262, "field 'mProfileLastName'", EditText.class);
    target.mProfilePhone = Utils.castView(Utils.findRequiredView(source, 2131362263, "field 'mProfilePhone'"), 2131362263, "field 'mProfilePhone'", EditText.class);
    target.mProfileEmail = Utils.castView(Utils.findRequiredView(source, 2131362260, "field 'mProfileEmail'"), 2131362260, "field 'mProfileEmail'", EditText.class);
    target.mPropertyAddr = Utils.castView(Utils.findRequiredView(source, 2131362267, "field 'mPropertyAddr'"), 2131362267, "field 'mPropertyAddr'", EditText.class);
    target.mPropertyCity = Utils.castView(Utils.findRequiredView(source, 2131362268, "field 'mPropertyCity'"), 2131362268, "field 'mPropertyCity'", EditText.class);
    target.mPropertyZip = Utils.castView(Utils.findRequiredView(source, 2131362270, "field 'mPropertyZip'"), 2131362270, "field 'mPropertyZip'", EditText.class);
    // This state field and meProfileState are bound as text fields, while mPropertyState and
    // mProfileState are bound as Spinner widgets, so the screen holds both kinds of view for each
    // state.
    target.mePropertyState = Utils.castView(Utils.findRequiredView(source, 2131362381, "field 'mePropertyState'"), 2131362381, "field 'mePropertyState'", EditText.class);
    target.mProfileAddr1 = Utils.castView(Utils.findRequiredView(source, 2131362257, "field 'mProfileAddr1'"), 2131362257, "field 'mProfileAddr1'", EditText.class);
    target.mProfileAddr2 = Utils.castView(Utils.findRequiredView(source, 2131362258, "field 'mProfileAddr2'"), 2131362258, "field 'mProfileAddr2'", EditText.class);
    target.mProfileCity = Utils.castView(Utils.findRequiredView(source, 2131362259, "field 'mProfileCity'"), 2131362259, "field 'mProfileCity'", EditText.class);
    target.mProfileZip = Utils.castView(Utils.findRequiredView(source, 2131362265, "field 'mProfileZip'"), 2131362265, "field 'mProfileZip'", EditText.class);
    target.meProfileState = Utils.castView(Utils.findRequiredView(source, 2131362380, "field 'meProfileState'"), 2131362380, "field 'meProfileState'", EditText.class);
    target.mProfileVisibleDirectory = Utils.castView(Utils.findRequiredView(source, 2131363296, "field 'mProfileVisibleDirectory'"), 2131363296, "field 'mProfileVisibleDirectory'", SwitchCompat.class);
    target.mProfileImageToggle = Utils.castView(Utils.findRequiredView(source, 2131363292, "field 'mProfileImageToggle'"), 2131363292, "field 'mProfileImageToggle'", SwitchCompat.class);
    target.mProfilePhoneToggle = Utils.castView(Utils.findRequiredView(source, 2131363293, "field 'mProfilePhoneToggle'"), 2131363293, "field 'mProfilePhoneToggle'", SwitchCompat.class);
    target.mProfileEmailToggle = Utils.castView(Utils.findRequiredView(source, 2131363290, "field 'mProfileEmailToggle'"), 2131363290, "field 'mProfileEmailToggle'", SwitchCompat.class);
    target.mPropertyState = Utils.castView(Utils.findRequiredView(source, 2131362269, "field 'mPropertyState'"), 2131362269, "field 'mPropertyState'", Spinner.class);
    target.mProfileState = Utils.castView(Utils.findRequiredView(source, 2131362264, "field 'mProfileState'"), 2131362264, "field 'mProfileState'", Spinner.class);
    target.mOwnerProfile = Utils.castView(Utils.findRequiredView(source, 2131362490, "field 'mOwnerProfile'"), 2131362490, "field 'mOwnerProfile'", ImageView.class);
    View view;
    // This view is looked up only to receive a listener and is not stored in a field. Its
    // description names a method, so a missing id is reported as a missing method binding.
    view = Utils.findRequiredView(source, 2131363291, "method 'onProfileImageEditClicked'");
    // The listener is given the target activity and the selector 3; the click behavior itself
    // comes from ActivityClickListener.
    view.setOnClickListener(new ActivityClickListener(target, 3));
  }

  /**
   * The body is empty, so the fields and the click listener set in the constructor stay in place
   * after this call.
   */
  @Override
  public void unbind() {
  }
}
