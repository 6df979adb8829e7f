/*
 * Binds the fragment_contact_board_two layout, with its LinearLayout root, to an object that
 * exposes six text inputs and four text views as final fields. The field names do not follow the
 * layout ids: each eSeldaTro field holds the view whose id is the matching e_contact_board entry.
 * inflate builds the tree and passes it to bind; bind can also be used on an existing tree. bind
 * finds the ten children in a fixed order and throws at the first missing one, so every field of a
 * returned object is set.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentSeldaTroTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eSeldaTroAddr;

  @NonNull
  public final EditText eSeldaTroEmail;

  @NonNull
  public final EditText eSeldaTroMsg;

  @NonNull
  public final EditText eSeldaTroName;

  @NonNull
  public final EditText eSeldaTroPhone;

  @NonNull
  public final EditText eSeldaTroUnit;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView6;

  private FragmentSeldaTroTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eSeldaTroAddr, @NonNull EditText eSeldaTroEmail,
      @NonNull EditText eSeldaTroMsg, @NonNull EditText eSeldaTroName,
      @NonNull EditText eSeldaTroPhone, @NonNull EditText eSeldaTroUnit,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView26,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.eSeldaTroAddr = eSeldaTroAddr;
    this.eSeldaTroEmail = eSeldaTroEmail;
    this.eSeldaTroMsg = eSeldaTroMsg;
    this.eSeldaTroName = eSeldaTroName;
    this.eSeldaTroPhone = eSeldaTroPhone;
    this.eSeldaTroUnit = eSeldaTroUnit;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView26 = textView26;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeldaTroTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeldaTroTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_contact_board_two, and it is the one bind expects.
    // Passing false returns the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_contact_board_two, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only when asked, so parent must be non-null if attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeldaTroTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it holds the id that failed.
    missingId: {
      // The ids looked up here come from the contact_board naming in the layout, while the
      // variables keep the SeldaTro names of the fields they fill.
      id = R.id.e_contact_board_addr;
      EditText eSeldaTroAddr = ViewBindings.findChildViewById(rootView, id);
      if (eSeldaTroAddr == null) {
        break missingId;
      }

      id = R.id.e_contact_board_email;
      EditText eSeldaTroEmail = ViewBindings.findChildViewById(rootView, id);
      if (eSeldaTroEmail == null) {
        break missingId;
      }

      id = R.id.e_contact_board_msg;
      EditText eSeldaTroMsg = ViewBindings.findChildViewById(rootView, id);
      if (eSeldaTroMsg == null) {
        break missingId;
      }

      id = R.id.e_contact_board_name;
      EditText eSeldaTroName = ViewBindings.findChildViewById(rootView, id);
      if (eSeldaTroName == null) {
        break missingId;
      }

      id = R.id.e_contact_board_phone;
      EditText eSeldaTroPhone = ViewBindings.findChildViewById(rootView, id);
      if (eSeldaTroPhone == null) {
        break missingId;
      }

      id = R.id.e_contact_board_unit;
      EditText eSeldaTroUnit = ViewBindings.findChildViewById(rootView, id);
      if (eSeldaTroUnit == null) {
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

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new FragmentSeldaTroTwoBinding((LinearLayout) rootView, eSeldaTroAddr,
          eSeldaTroEmail, eSeldaTroMsg, eSeldaTroName, eSeldaTroPhone,
          eSeldaTroUnit, textView14, textView15, textView26, textView6);
    }
    // Turns the failing id into its full resource name. For example, if the address and email
    // inputs are found but e_contact_board_msg is not, the message names e_contact_board_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
