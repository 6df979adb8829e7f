/*
 * Gives typed access to the fragment_mail_address layout under a LinearLayout root: four EditTexts
 * and a Spinner for input, plus a nested LinearLayout and a TextView. The inflate overloads only
 * create the view tree and hand it to bind. bind looks up the seven views in a fixed order and
 * either returns a fully populated instance or throws, so no field is null once an instance
 * exists. getRoot hands back the same view the lookups ran against.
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

public final class FragmentMailAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eMailAddrAddr1;

  @NonNull
  public final EditText eMailAddrAddr2;

  @NonNull
  public final EditText eMailAddrCity;

  @NonNull
  public final Spinner eMailAddrState;

  @NonNull
  public final EditText eMailAddrZip;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so an instance can only come from bind, after each view has been found.
   */
  private FragmentMailAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eMailAddrAddr1, @NonNull EditText eMailAddrAddr2,
      @NonNull EditText eMailAddrCity, @NonNull Spinner eMailAddrState,
      @NonNull EditText eMailAddrZip, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.eMailAddrAddr1 = eMailAddrAddr1;
    this.eMailAddrAddr2 = eMailAddrAddr2;
    this.eMailAddrCity = eMailAddrCity;
    this.eMailAddrState = eMailAddrState;
    this.eMailAddrZip = eMailAddrZip;
    this.linearLayout2 = linearLayout2;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mail_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run top to bottom; when several views are missing, only the first one reached is
    // named in the exception.
    missingId: {
      id = R.id.e_mail_addr_addr1;
      EditText eMailAddrAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (eMailAddrAddr1 == null) {
        break missingId;
      }

      id = R.id.e_mail_addr_addr2;
      EditText eMailAddrAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (eMailAddrAddr2 == null) {
        break missingId;
      }

      id = R.id.e_mail_addr_city;
      EditText eMailAddrCity = ViewBindings.findChildViewById(rootView, id);
      if (eMailAddrCity == null) {
        break missingId;
      }

      id = R.id.e_mail_addr_state;
      // The lookup's result type comes from the variable, so a view with this id that is not a
      // Spinner throws ClassCastException on assignment.
      Spinner eMailAddrState = ViewBindings.findChildViewById(rootView, id);
      if (eMailAddrState == null) {
        break missingId;
      }

      id = R.id.e_mail_addr_zip;
      EditText eMailAddrZip = ViewBindings.findChildViewById(rootView, id);
      if (eMailAddrZip == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new FragmentMailAddressBinding((LinearLayout) rootView, eMailAddrAddr1, eMailAddrAddr2,
          eMailAddrCity, eMailAddrState, eMailAddrZip, linearLayout2, textView6);
    }
    // getResourceName returns the package-qualified name, e.g.
    // com.cyrarel.blackstonemanagement:id/e_mail_addr_zip, which tells the reader which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
