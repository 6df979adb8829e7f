/*
 * Binds the update-info layout of two checkboxes, three text inputs and three labels under a
 * RelativeLayout root. The constructor is private, so callers get an instance only from inflate or
 * bind. Both inflate variants end in bind, which looks up every child by ID. It either returns a
 * binding with all fields filled or throws, naming the first view it could not find.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentUpdateInfoFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cUpdateInfoCommEmail;

  @NonNull
  public final CheckBox cUpdateInfoCommUsps;

  @NonNull
  public final EditText eUpdateInfoEmail;

  @NonNull
  public final EditText eUpdateInfoMsg;

  @NonNull
  public final EditText eUpdateInfoPhone;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView27;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no stored field is ever null.
   */
  private FragmentUpdateInfoFourBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cUpdateInfoCommEmail, @NonNull CheckBox cUpdateInfoCommUsps,
      @NonNull EditText eUpdateInfoEmail, @NonNull EditText eUpdateInfoMsg,
      @NonNull EditText eUpdateInfoPhone, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.cUpdateInfoCommEmail = cUpdateInfoCommEmail;
    this.cUpdateInfoCommUsps = cUpdateInfoCommUsps;
    this.eUpdateInfoEmail = eUpdateInfoEmail;
    this.eUpdateInfoMsg = eUpdateInfoMsg;
    this.eUpdateInfoPhone = eUpdateInfoPhone;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateInfoFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateInfoFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. attachToRoot stays false so that
    // inflate returns the layout's own root and not the parent, and the attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_update_info_four, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateInfoFourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so a null result that breaks out of this block leaves
    // id holding the ID that was missing. Lookups stop at the first miss: with both textView14 and
    // textView27 absent, only textView14 is reported.
    missingId: {
      id = R.id.c_update_info_comm_email;
      CheckBox cUpdateInfoCommEmail = ViewBindings.findChildViewById(rootView, id);
      if (cUpdateInfoCommEmail == null) {
        break missingId;
      }

      id = R.id.c_update_info_comm_usps;
      CheckBox cUpdateInfoCommUsps = ViewBindings.findChildViewById(rootView, id);
      if (cUpdateInfoCommUsps == null) {
        break missingId;
      }

      id = R.id.e_update_info_email;
      EditText eUpdateInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (eUpdateInfoEmail == null) {
        break missingId;
      }

      id = R.id.e_update_info_msg;
      EditText eUpdateInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (eUpdateInfoMsg == null) {
        break missingId;
      }

      id = R.id.e_update_info_phone;
      EditText eUpdateInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (eUpdateInfoPhone == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentUpdateInfoFourBinding((RelativeLayout) rootView, cUpdateInfoCommEmail,
          cUpdateInfoCommUsps, eUpdateInfoEmail, eUpdateInfoMsg, eUpdateInfoPhone, textView14,
          textView15, textView27);
    }
    // Converts the numeric ID into its qualified resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
