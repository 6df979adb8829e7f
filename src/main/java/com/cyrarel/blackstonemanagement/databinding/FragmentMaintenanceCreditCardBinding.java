/*
 * Binds the fragment_maintenance_credit_card layout, rooted in a RelativeLayout, to a Button, four
 * EditTexts and four TextViews. inflate builds the tree and passes it to bind. bind looks up all
 * nine views, throws with the resource name of the first one it cannot find, and otherwise builds
 * the instance through the private constructor. Both getRoot and the cast in bind use
 * RelativeLayout here.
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

public final class FragmentMaintenanceCreditCardBinding implements ViewBinding {
  /**
   * Typing the root as RelativeLayout fixes both the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bResaleScanCc;

  @NonNull
  public final EditText eCreditCode;

  @NonNull
  public final EditText eCreditDate;

  @NonNull
  public final EditText eCreditNumber;

  @NonNull
  public final EditText eCreditZip;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView6;

  private FragmentMaintenanceCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bResaleScanCc, @NonNull EditText eCreditCode, @NonNull EditText eCreditDate,
      @NonNull EditText eCreditNumber, @NonNull EditText eCreditZip, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView24, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.bResaleScanCc = bResaleScanCc;
    this.eCreditCode = eCreditCode;
    this.eCreditDate = eCreditDate;
    this.eCreditNumber = eCreditNumber;
    this.eCreditZip = eCreditZip;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView24 = textView24;
    this.textView6 = textView6;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use its layout APIs
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // and makes the inflater return the root itself. addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceCreditCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Nine lookups run in the order below and the block is left at the first null. So if both
    // e_credit_date and textView6 are absent, only e_credit_date is named.
    missingId: {
      id = R.id.b_resale_scan_cc;
      Button bResaleScanCc = ViewBindings.findChildViewById(rootView, id);
      if (bResaleScanCc == null) {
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

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; a layout with another root type throws
      // ClassCastException at this cast.
      return new FragmentMaintenanceCreditCardBinding((RelativeLayout) rootView, bResaleScanCc,
          eCreditCode, eCreditDate, eCreditNumber, eCreditZip, textView14, textView15, textView24,
          textView6);
    }
    // The thrown message carries a name like com.cyrarel.blackstonemanagement:id/e_credit_zip
    // rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
