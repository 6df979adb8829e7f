/*
 * Binds the view tree from R.layout.fragment_address and holds twelve child views as final fields:
 * nine inputs (eight EditTexts and one Spinner), a nested LinearLayout and two TextViews. Callers
 * either inflate a fresh tree or pass an existing root to bind. Both routes run the same lookups,
 * so an instance exists only when all twelve child IDs are found. The fields are set once in the
 * private constructor and never reassigned.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentAddressBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eAddrAddr1;

  @NonNull
  public final EditText eAddrAddr2;

  @NonNull
  public final EditText eAddrCity;

  @NonNull
  public final EditText eAddrFirstName;

  @NonNull
  public final EditText eAddrLastName;

  /**
   * eAddrState is a Spinner while eAddrStateEdit is an EditText; bind requires both, so the layout
   * must contain each ID.
   */
  @NonNull
  public final Spinner eAddrState;

  @NonNull
  public final EditText eAddrStateEdit;

  @NonNull
  public final EditText eAddrUnit;

  @NonNull
  public final EditText eAddrZip;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText eAddrAddr1,
      @NonNull EditText eAddrAddr2, @NonNull EditText eAddrCity, @NonNull EditText eAddrFirstName,
      @NonNull EditText eAddrLastName, @NonNull Spinner eAddrState,
      @NonNull EditText eAddrStateEdit, @NonNull EditText eAddrUnit, @NonNull EditText eAddrZip,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.eAddrAddr1 = eAddrAddr1;
    this.eAddrAddr2 = eAddrAddr2;
    this.eAddrCity = eAddrCity;
    this.eAddrFirstName = eAddrFirstName;
    this.eAddrLastName = eAddrLastName;
    this.eAddrState = eAddrState;
    this.eAddrStateEdit = eAddrStateEdit;
    this.eAddrUnit = eAddrUnit;
    this.eAddrZip = eAddrZip;
    this.linearLayout2 = linearLayout2;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not placed in any hierarchy, so the caller must add
    // it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so inflate returns the layout root itself rather than the
    // parent; the manual addView then does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the constructor's parameter order and the first missing ID wins. For example,
    // if both e_addr_city and textView6 are absent, the message names only e_addr_city.
    missingId: {
      EditText eAddrAddr1 = ViewBindings.findChildViewById(rootView, R.id.e_addr_addr1);
      if (eAddrAddr1 == null) {
        id = R.id.e_addr_addr1;
        break missingId;
      }
      EditText eAddrAddr2 = ViewBindings.findChildViewById(rootView, R.id.e_addr_addr2);
      if (eAddrAddr2 == null) {
        id = R.id.e_addr_addr2;
        break missingId;
      }
      EditText eAddrCity = ViewBindings.findChildViewById(rootView, R.id.e_addr_city);
      if (eAddrCity == null) {
        id = R.id.e_addr_city;
        break missingId;
      }
      EditText eAddrFirstName = ViewBindings.findChildViewById(rootView, R.id.e_addr_first_name);
      if (eAddrFirstName == null) {
        id = R.id.e_addr_first_name;
        break missingId;
      }
      EditText eAddrLastName = ViewBindings.findChildViewById(rootView, R.id.e_addr_last_name);
      if (eAddrLastName == null) {
        id = R.id.e_addr_last_name;
        break missingId;
      }
      // The declared type sets the cast at this assignment, so a view under this ID that is not a
      // Spinner fails with ClassCastException rather than yielding null.
      Spinner eAddrState = ViewBindings.findChildViewById(rootView, R.id.e_addr_state);
      if (eAddrState == null) {
        id = R.id.e_addr_state;
        break missingId;
      }
      EditText eAddrStateEdit = ViewBindings.findChildViewById(rootView, R.id.e_addr_state_edit);
      if (eAddrStateEdit == null) {
        id = R.id.e_addr_state_edit;
        break missingId;
      }
      EditText eAddrUnit = ViewBindings.findChildViewById(rootView, R.id.e_addr_unit);
      if (eAddrUnit == null) {
        id = R.id.e_addr_unit;
        break missingId;
      }
      EditText eAddrZip = ViewBindings.findChildViewById(rootView, R.id.e_addr_zip);
      if (eAddrZip == null) {
        id = R.id.e_addr_zip;
        break missingId;
      }
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      if (linearLayout2 == null) {
        id = R.id.linearLayout2;
        break missingId;
      }
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView5 == null) {
        id = R.id.textView5;
        break missingId;
      }
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (textView6 == null) {
        id = R.id.textView6;
        break missingId;
      }
      // Reached only when all twelve lookups succeeded; the cast also requires the root to be a
      // LinearLayout.
      return new FragmentAddressBinding((LinearLayout) rootView, eAddrAddr1, eAddrAddr2, eAddrCity,
          eAddrFirstName, eAddrLastName, eAddrState, eAddrStateEdit, eAddrUnit, eAddrZip,
          linearLayout2, textView5, textView6);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout that lacks an ID fails as soon as binding
    // is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
