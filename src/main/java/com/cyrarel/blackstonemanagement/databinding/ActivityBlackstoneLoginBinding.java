/*
 * Gives typed access to nine views of the activity_blackstone_login layout under a LinearLayout
 * root: email and password fields, submit and reset buttons, an image button, three text views and
 * an inner RelativeLayout. Callers build it with inflate, which inflates the layout and hands the
 * result to bind, or call bind directly on a view tree inflated elsewhere. bind checks the nine
 * views in a set order, InnerRelativeLayout first and t_resetpassword last, and stops at the first
 * one not found. Only a complete set produces an instance, so no field of a returned binding is
 * null.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityBlackstoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  /**
   * Typed as ImageButton, unlike the other clickable fields here, which are Buttons.
   */
  @NonNull
  public final ImageButton bBioMetricLogin;

  @NonNull
  public final Button bBlackstoneLoginReset;

  @NonNull
  public final Button bBlackstoneLoginSubmit;

  @NonNull
  public final EditText eBlackstoneLoginEmail;

  @NonNull
  public final EditText eBlackstoneLoginPassword;

  @NonNull
  public final TextView tLogin;

  @NonNull
  public final TextView tLoginMessage;

  @NonNull
  public final TextView tResetpassword;

  /**
   * Private: instances come from bind alone, which supplies only views it has already found.
   */
  private ActivityBlackstoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull ImageButton bBioMetricLogin,
      @NonNull Button bBlackstoneLoginReset, @NonNull Button bBlackstoneLoginSubmit,
      @NonNull EditText eBlackstoneLoginEmail, @NonNull EditText eBlackstoneLoginPassword,
      @NonNull TextView tLogin, @NonNull TextView tLoginMessage,
      @NonNull TextView tResetpassword) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.bBioMetricLogin = bBioMetricLogin;
    this.bBlackstoneLoginReset = bBlackstoneLoginReset;
    this.bBlackstoneLoginSubmit = bBlackstoneLoginSubmit;
    this.eBlackstoneLoginEmail = eBlackstoneLoginEmail;
    this.eBlackstoneLoginPassword = eBlackstoneLoginPassword;
    this.tLogin = tLogin;
    this.tLoginMessage = tLoginMessage;
    this.tResetpassword = tResetpassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackstoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must place
    // getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackstoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the inflater returns the layout root
    // that bind needs; the parent's layout parameters still apply.
    View root = inflater.inflate(R.layout.activity_blackstone_login, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackstoneLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is set before each lookup and still names the failed view after a break; for example,
    // with t_login_Message absent, the first six lookups and t_login pass, and id holds
    // R.id.t_login_Message.
    missingId: {
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.bBioMetricLogin;
      ImageButton bBioMetricLogin = ViewBindings.findChildViewById(rootView, id);
      if (bBioMetricLogin == null) {
        break missingId;
      }

      id = R.id.b_blackstone_login_reset;
      Button bBlackstoneLoginReset = ViewBindings.findChildViewById(rootView, id);
      if (bBlackstoneLoginReset == null) {
        break missingId;
      }

      id = R.id.b_blackstone_login_submit;
      Button bBlackstoneLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bBlackstoneLoginSubmit == null) {
        break missingId;
      }

      id = R.id.e_blackstone_login_email;
      EditText eBlackstoneLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (eBlackstoneLoginEmail == null) {
        break missingId;
      }

      id = R.id.e_blackstone_login_password;
      EditText eBlackstoneLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (eBlackstoneLoginPassword == null) {
        break missingId;
      }

      id = R.id.t_login;
      TextView tLogin = ViewBindings.findChildViewById(rootView, id);
      if (tLogin == null) {
        break missingId;
      }

      id = R.id.t_login_Message;
      TextView tLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (tLoginMessage == null) {
        break missingId;
      }

      id = R.id.t_resetpassword;
      TextView tResetpassword = ViewBindings.findChildViewById(rootView, id);
      if (tResetpassword == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ActivityBlackstoneLoginBinding((LinearLayout) rootView, InnerRelativeLayout,
          bBioMetricLogin, bBlackstoneLoginReset, bBlackstoneLoginSubmit, eBlackstoneLoginEmail,
          eBlackstoneLoginPassword, tLogin, tLoginMessage, tResetpassword);
    }
    // The message carries the full resource name, such as
    // "com.cyrarel.blackstonemanagement:id/t_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
