/*
 * Binds the activity_reset_password layout: a button and an email EditText inside a RelativeLayout
 * that serves both as the root and as the field activityResetPassword. inflate creates the tree
 * from the layout resource and calls bind, which finds the two children by id and throws with the
 * first missing id's name if either is absent. Unlike a plain child lookup, activityResetPassword
 * is taken from the root itself, so it can never be the missing view.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout activityResetPassword;

  @NonNull
  public final Button bBlackstoneLoginReset;

  @NonNull
  public final EditText eBlackstoneLoginEmail;

  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityResetPassword, @NonNull Button bBlackstoneLoginReset,
      @NonNull EditText eBlackstoneLoginEmail) {
    this.rootView = rootView;
    this.activityResetPassword = activityResetPassword;
    this.bBlackstoneLoginReset = bBlackstoneLoginReset;
    this.eBlackstoneLoginEmail = eBlackstoneLoginEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the explicit addView below is what attaches, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing child is reported.
      RelativeLayout activityResetPassword = (RelativeLayout) rootView;

      id = R.id.b_blackstone_login_reset;
      // Children are searched below rootView in a fixed order; a missing button is reported even
      // if the email field is missing too.
      Button bBlackstoneLoginReset = ViewBindings.findChildViewById(rootView, id);
      if (bBlackstoneLoginReset == null) {
        break missingId;
      }

      id = R.id.e_blackstone_login_email;
      EditText eBlackstoneLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (eBlackstoneLoginEmail == null) {
        break missingId;
      }

      // Passes the same RelativeLayout twice, once as the private root and once as the public
      // field.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, activityResetPassword,
          bBlackstoneLoginReset, eBlackstoneLoginEmail);
    }
    // id holds whichever of the two child ids was not found, and getResourceName turns it into the
    // text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
