/*
 * Binds the views of the fragment_pool_pass_five layout to typed final fields: one Button, four
 * EditTexts, a nested LinearLayout, a Spinner and five TextViews. inflate builds the view tree and
 * passes its root to bind. bind finds each required child in a fixed order and constructs the
 * binding only when none is missing. Callers then read the fields directly and use getRoot for the
 * top-level view.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPoolPassFiveBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bMakePaymentScan;

  @NonNull
  public final EditText eCreditCode;

  @NonNull
  public final EditText eCreditDate;

  @NonNull
  public final EditText eCreditNumber;

  @NonNull
  public final EditText eCreditZip;

  @NonNull
  public final LinearLayout layoutPoolPassFive;

  @NonNull
  public final Spinner sPoolPassHow;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView6;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentPoolPassFiveBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bMakePaymentScan, @NonNull EditText eCreditCode, @NonNull EditText eCreditDate,
      @NonNull EditText eCreditNumber, @NonNull EditText eCreditZip,
      @NonNull LinearLayout layoutPoolPassFive, @NonNull Spinner sPoolPassHow,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.bMakePaymentScan = bMakePaymentScan;
    this.eCreditCode = eCreditCode;
    this.eCreditDate = eCreditDate;
    this.eCreditNumber = eCreditNumber;
    this.eCreditZip = eCreditZip;
    this.layoutPoolPassFive = layoutPoolPassFive;
    this.sPoolPassHow = sPoolPassHow;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView6 = textView6;
  }

  /**
   * Narrows the return type to RelativeLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoolPassFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoolPassFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. Attaching is handled separately.
    View root = inflater.inflate(R.layout.fragment_pool_pass_five, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoolPassFiveBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is checked first, so it is the id reported if it and any later view are both
      // absent.
      id = R.id.b_make_payment_scan;
      Button bMakePaymentScan = ViewBindings.findChildViewById(rootView, id);
      if (bMakePaymentScan == null) {
        break missingId;
      }

      id = R.id.e_credit_code;
      EditText eCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (eCreditCode == null) {
        break missingId;
      }

      id = R.id.e_credit_date;
      EditText eCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (eCreditDate == null) {
        break missingId;
      }

      id = R.id.e_credit_number;
      EditText eCreditNumber = ViewBindings.findChildViewById(rootView, id);
      if (eCreditNumber == null) {
        break missingId;
      }

      id = R.id.e_credit_zip;
      EditText eCreditZip = ViewBindings.findChildViewById(rootView, id);
      if (eCreditZip == null) {
        break missingId;
      }

      // layoutPoolPassFive is a child found by id, not the root, so it must sit below the root in
      // the layout.
      id = R.id.layout_pool_pass_five;
      LinearLayout layoutPoolPassFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoolPassFive == null) {
        break missingId;
      }

      // The Spinner type comes from this declaration. A view of another class under this id throws
      // ClassCastException here instead of breaking out.
      id = R.id.s_pool_pass_how;
      Spinner sPoolPassHow = ViewBindings.findChildViewById(rootView, id);
      if (sPoolPassHow == null) {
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

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // Last check. Passing it means all twelve children were found.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after every child lookup has
      // succeeded.
      return new FragmentPoolPassFiveBinding((RelativeLayout) rootView, bMakePaymentScan,
          eCreditCode, eCreditDate, eCreditNumber, eCreditZip, layoutPoolPassFive, sPoolPassHow,
          textView14, textView15, textView24, textView25, textView6);
    }
    // Runs only after a break. For example, a layout lacking e_credit_zip and textView6 reports
    // e_credit_zip, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
