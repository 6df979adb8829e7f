/*
 * Binds the activity_blackstone_id_login layout, whose root is a RelativeLayout, to three typed
 * fields: a login button, a password field and a text view. Both inflate methods end in bind,
 * which looks each view up by id and throws, naming the first absent view, before any object is
 * built.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityBlackstoneIdLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBlackstoneidLogin;

  @NonNull
  public final EditText editBlackstoneidPassword;

  @NonNull
  public final TextView textView40;

  /**
   * Only bind calls this, after each view has been found non-null.
   */
  private ActivityBlackstoneIdLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBlackstoneidLogin, @NonNull EditText editBlackstoneidPassword,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.btnBlackstoneidLogin = btnBlackstoneidLogin;
    this.editBlackstoneidPassword = editBlackstoneidPassword;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackstoneIdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackstoneIdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root rather than the
    // parent; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_blackstone_id_login, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackstoneIdLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so at a break it holds
    // the id of the missing view.
    missingId: {
      id = R.id.btn_blackstoneid_login;
      Button btnBlackstoneidLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBlackstoneidLogin == null) {
        break missingId;
      }

      id = R.id.edit_blackstoneid_password;
      EditText editBlackstoneidPassword = ViewBindings.findChildViewById(rootView, id);
      if (editBlackstoneidPassword == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBlackstoneIdLoginBinding((RelativeLayout) rootView, btnBlackstoneidLogin,
          editBlackstoneidPassword, textView40);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
