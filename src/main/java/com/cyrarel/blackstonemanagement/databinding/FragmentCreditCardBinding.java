/*
 * Binds the fragment_credit_card layout, whose root is a RelativeLayout, to an object that exposes
 * thirteen child views as final fields: two buttons, two check boxes, four text inputs and five
 * text views. inflate builds the tree from the layout resource and hands it to bind; bind can also
 * be called on a tree that already exists. bind checks the ids in a fixed order and stops at the
 * first one that is absent, throwing an exception that names it. An instance therefore exists only
 * when all thirteen views were found. Nothing here reads or writes the values those views hold;
 * that is left to callers.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bResaleLaw;

  @NonNull
  public final Button bResaleScanCc;

  @NonNull
  public final CheckBox cResaleAck;

  @NonNull
  public final CheckBox chkExpeditedDelivery;

  @NonNull
  public final EditText eCreditCode;

  @NonNull
  public final EditText eCreditDate;

  /**
   * Typed as TextView, unlike the four EditText fields beside it, so through this field it offers
   * only TextView methods.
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

  private FragmentCreditCardBinding(@NonNull RelativeLayout rootView, @NonNull Button bResaleLaw,
      @NonNull Button bResaleScanCc, @NonNull CheckBox cResaleAck,
      @NonNull CheckBox chkExpeditedDelivery, @NonNull EditText eCreditCode,
      @NonNull EditText eCreditDate, @NonNull TextView eCreditNotice,
      @NonNull EditText eCreditNumber, @NonNull EditText eCreditZip,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView24,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.bResaleLaw = bResaleLaw;
    this.bResaleScanCc = bResaleScanCc;
    this.cResaleAck = cResaleAck;
    this.chkExpeditedDelivery = chkExpeditedDelivery;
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
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent; bind needs that
    // root, and the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only on request, so parent must not be null when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so a break leaves the failing id in it for the message
    // below.
    missingId: {
      id = R.id.bResaleLaw;
      Button bResaleLaw = ViewBindings.findChildViewById(rootView, id);
      if (bResaleLaw == null) {
        break missingId;
      }

      id = R.id.b_resale_scan_cc;
      Button bResaleScanCc = ViewBindings.findChildViewById(rootView, id);
      if (bResaleScanCc == null) {
        break missingId;
      }

      id = R.id.cResaleAck;
      CheckBox cResaleAck = ViewBindings.findChildViewById(rootView, id);
      if (cResaleAck == null) {
        break missingId;
      }

      id = R.id.chk_expedited_delivery;
      CheckBox chkExpeditedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (chkExpeditedDelivery == null) {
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

      id = R.id.e_credit_notice;
      // The lookup returns whatever type this assignment asks for, so the declared type must match
      // the view in the layout. A mismatch shows up here as a ClassCastException, not as the
      // missing-view exception.
      TextView eCreditNotice = ViewBindings.findChildViewById(rootView, id);
      if (eCreditNotice == null) {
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

      // The RelativeLayout cast happens only here, after every lookup, so a root of the wrong type
      // is reported as ClassCastException only when all thirteen children exist.
      return new FragmentCreditCardBinding((RelativeLayout) rootView, bResaleLaw, bResaleScanCc,
          cResaleAck, chkExpeditedDelivery, eCreditCode, eCreditDate, eCreditNotice, eCreditNumber,
          eCreditZip, textView14, textView15, textView24, textView6);
    }
    // Turns the failing id into its full resource name. For example, if the first four views are
    // found but e_credit_code is not, the loop stops there and the message names e_credit_code,
    // and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
