/*
 * Binds R.layout.fragment_blackstone_service_credit_card, whose root is a RelativeLayout, and
 * holds ten child views as final fields: a Button, four EditTexts and five TextViews. inflate
 * creates the tree and delegates to bind. bind resolves each child ID in turn and either builds
 * the binding with all ten views or throws, naming the first ID it could not find. Code that reads
 * these fields therefore needs no null checks of its own.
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

public final class FragmentBlackstoneServiceCreditCardBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the layout's root element must be a RelativeLayout for bind's cast
   * to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bScanCc;

  @NonNull
  public final EditText eCreditCode;

  @NonNull
  public final EditText eCreditDate;

  /**
   * Unlike eCreditCode, eCreditDate, eCreditNumber and eCreditZip, this view is typed TextView, so
   * EditText-specific methods are not available on it.
   */
  @NonNull
  public final TextView eCreditNotice;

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

  private FragmentBlackstoneServiceCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bScanCc, @NonNull EditText eCreditCode, @NonNull EditText eCreditDate,
      @NonNull TextView eCreditNotice, @NonNull EditText eCreditNumber,
      @NonNull EditText eCreditZip, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView24, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.bScanCc = bScanCc;
    this.eCreditCode = eCreditCode;
    this.eCreditDate = eCreditDate;
    this.eCreditNotice = eCreditNotice;
    this.eCreditNumber = eCreditNumber;
    this.eCreditZip = eCreditZip;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView24 = textView24;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackstoneServiceCreditCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackstoneServiceCreditCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs; a true
    // flag would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_blackstone_service_credit_card, parent, false);
    if (attachToParent) {
      // Reaching addView with a null parent throws NullPointerException, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackstoneServiceCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The Button is checked first; if it is missing, none of the later IDs are examined.
      Button bScanCc = ViewBindings.findChildViewById(rootView, R.id.b_scan_cc);
      if (bScanCc == null) {
        id = R.id.b_scan_cc;
        break missingId;
      }
      EditText eCreditCode = ViewBindings.findChildViewById(rootView, R.id.e_credit_code);
      if (eCreditCode == null) {
        id = R.id.e_credit_code;
        break missingId;
      }
      EditText eCreditDate = ViewBindings.findChildViewById(rootView, R.id.e_credit_date);
      if (eCreditDate == null) {
        id = R.id.e_credit_date;
        break missingId;
      }
      TextView eCreditNotice = ViewBindings.findChildViewById(rootView, R.id.e_credit_notice);
      if (eCreditNotice == null) {
        id = R.id.e_credit_notice;
        break missingId;
      }
      EditText eCreditNumber = ViewBindings.findChildViewById(rootView, R.id.e_credit_number);
      if (eCreditNumber == null) {
        id = R.id.e_credit_number;
        break missingId;
      }
      EditText eCreditZip = ViewBindings.findChildViewById(rootView, R.id.e_credit_zip);
      if (eCreditZip == null) {
        id = R.id.e_credit_zip;
        break missingId;
      }
      TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);
      if (textView14 == null) {
        id = R.id.textView14;
        break missingId;
      }
      TextView textView15 = ViewBindings.findChildViewById(rootView, R.id.textView15);
      if (textView15 == null) {
        id = R.id.textView15;
        break missingId;
      }
      TextView textView24 = ViewBindings.findChildViewById(rootView, R.id.textView24);
      if (textView24 == null) {
        id = R.id.textView24;
        break missingId;
      }
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (textView6 == null) {
        id = R.id.textView6;
        break missingId;
      }
      // The ten views are passed in lookup order, which matches the constructor's parameter list
      // position by position.
      return new FragmentBlackstoneServiceCreditCardBinding((RelativeLayout) rootView, bScanCc,
          eCreditCode, eCreditDate, eCreditNotice, eCreditNumber, eCreditZip, textView14, textView15,
          textView24, textView6);
    }
    // id holds whichever lookup failed. For example, it is R.id.e_credit_zip if every view checked
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
