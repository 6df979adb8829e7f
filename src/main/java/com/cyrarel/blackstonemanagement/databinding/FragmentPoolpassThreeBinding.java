/*
 * Binds the views of the fragment_poolpass_three layout to typed final fields: four EditTexts and
 * four TextViews. inflate builds the tree and passes the root to bind. bind finds each child in a
 * fixed order and throws with the first absent id. The EditText fields are named eSeldaTro*, while
 * their ids are e_contact_board_*, so code that searches by id will not match the field names.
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

public final class FragmentPoolpassThreeBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id e_contact_board_email.
   */
  @NonNull
  public final EditText eSeldaTroEmail;

  @NonNull
  public final EditText eSeldaTroMsg;

  @NonNull
  public final EditText eSeldaTroName;

  @NonNull
  public final EditText eSeldaTroPhone;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView6;

  /**
   * Private; bind supplies every view after checking it for null.
   */
  private FragmentPoolpassThreeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eSeldaTroEmail, @NonNull EditText eSeldaTroMsg,
      @NonNull EditText eSeldaTroName, @NonNull EditText eSeldaTroPhone,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView26,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.eSeldaTroEmail = eSeldaTroEmail;
    this.eSeldaTroMsg = eSeldaTroMsg;
    this.eSeldaTroName = eSeldaTroName;
    this.eSeldaTroPhone = eSeldaTroPhone;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView26 = textView26;
    this.textView6 = textView6;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoolpassThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoolpassThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned. addView below attaches it and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poolpass_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoolpassThreeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before the search, so a break leaves it pointing at this lookup.
      id = R.id.e_contact_board_email;
      // Searches only the views under rootView, and returns null when no view has this id.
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

      // The labels are checked after all four inputs. A layout missing both e_contact_board_phone
      // and textView14 reports the phone field.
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

      // The root is cast to LinearLayout here, after every lookup has passed.
      return new FragmentPoolpassThreeBinding((LinearLayout) rootView, eSeldaTroEmail,
          eSeldaTroMsg, eSeldaTroName, eSeldaTroPhone, textView14, textView15, textView26,
          textView6);
    }
    // Reached only by a break. The resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
