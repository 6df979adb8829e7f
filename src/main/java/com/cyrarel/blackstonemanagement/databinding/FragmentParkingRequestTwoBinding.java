/*
 * Binds the views of the fragment_parking_request_two layout to typed final fields: six EditText
 * inputs, a LinearLayout, two TextViews and a Spinner. inflate builds the tree and passes the root
 * to bind, and bind looks up each required child in a fixed order. A full set yields an instance;
 * the first absent id ends the lookups and is reported in a NullPointerException.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentParkingRequestTwoBinding implements ViewBinding {
  /**
   * Held only for getRoot; unlike the child fields, it is never exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText eParkAddr1;

  @NonNull
  public final EditText eParkAddr2;

  @NonNull
  public final EditText eParkCity;

  @NonNull
  public final EditText eParkFirstName;

  @NonNull
  public final EditText eParkLastName;

  @NonNull
  public final EditText eParkZip;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Spinner vParkStateList;

  /**
   * Private, so only bind creates instances, after every child has been found.
   */
  private FragmentParkingRequestTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText eParkAddr1, @NonNull EditText eParkAddr2, @NonNull EditText eParkCity,
      @NonNull EditText eParkFirstName, @NonNull EditText eParkLastName, @NonNull EditText eParkZip,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull Spinner vParkStateList) {
    this.rootView = rootView;
    this.eParkAddr1 = eParkAddr1;
    this.eParkAddr2 = eParkAddr2;
    this.eParkCity = eParkCity;
    this.eParkFirstName = eParkFirstName;
    this.eParkLastName = eParkLastName;
    this.eParkZip = eParkZip;
    this.linearLayout2 = linearLayout2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.vParkStateList = vParkStateList;
  }

  /**
   * Returns the root as a RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingRequestTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingRequestTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below, so the returned view
    // is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_parking_request_two, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingRequestTwoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the error path below knows which view was missing.
      id = R.id.e_park_addr1;
      EditText eParkAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (eParkAddr1 == null) {
        break missingId;
      }

      id = R.id.e_park_addr2;
      EditText eParkAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (eParkAddr2 == null) {
        break missingId;
      }

      id = R.id.e_park_city;
      EditText eParkCity = ViewBindings.findChildViewById(rootView, id);
      if (eParkCity == null) {
        break missingId;
      }

      id = R.id.e_park_first_name;
      EditText eParkFirstName = ViewBindings.findChildViewById(rootView, id);
      if (eParkFirstName == null) {
        break missingId;
      }

      id = R.id.e_park_last_name;
      EditText eParkLastName = ViewBindings.findChildViewById(rootView, id);
      if (eParkLastName == null) {
        break missingId;
      }

      id = R.id.e_park_zip;
      EditText eParkZip = ViewBindings.findChildViewById(rootView, id);
      if (eParkZip == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than yielding null.
      id = R.id.v_park_state_list;
      Spinner vParkStateList = ViewBindings.findChildViewById(rootView, id);
      if (vParkStateList == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed. A root that is not a
      // RelativeLayout but has all its children therefore throws ClassCastException here.
      return new FragmentParkingRequestTwoBinding((RelativeLayout) rootView, eParkAddr1, eParkAddr2,
          eParkCity, eParkFirstName, eParkLastName, eParkZip, linearLayout2, textView5, textView6,
          vParkStateList);
    }
    // id still holds the last value assigned, which is the lookup that returned null.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
