/*
 * Binds R.layout.fragment_blackstone_service_two, rooted at a ScrollView, and exposes eight
 * EditTexts and seven TextViews as public final fields. Either inflate overload builds the tree
 * and hands its root to bind, which resolves fifteen child IDs one after another and stops at the
 * first gap. On success it returns a holder whose fields never change. On failure it throws a
 * NullPointerException naming the absent ID, so no partly filled binding can exist. Callers that
 * already hold an inflated view can call bind directly and skip inflation.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentBlackstoneServiceTwoBinding implements ViewBinding {
  /**
   * A ScrollView root, so bind's cast fails for a layout whose top element is any other view type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText eBlackstoneExtraAddress;

  /**
   * The amount, fee and total fields are separate EditTexts; nothing in this binding links their
   * contents, so any relation among them is up to the code that reads them.
   */
  @NonNull
  public final EditText eBlackstoneExtraAmount;

  @NonNull
  public final EditText eBlackstoneExtraAmountFee;

  @NonNull
  public final EditText eBlackstoneExtraAmountTotal;

  @NonNull
  public final EditText eBlackstoneExtraEmail;

  @NonNull
  public final EditText eBlackstoneExtraName;

  @NonNull
  public final EditText eBlackstoneExtraService;

  @NonNull
  public final EditText eBlackstoneExtraUnit;

  /**
   * Each of the seven TextViews is required just like the EditTexts; removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Takes the root plus fifteen views; only bind calls it, after every value has been checked
   * against null.
   */
  private FragmentBlackstoneServiceTwoBinding(@NonNull ScrollView rootView,
      @NonNull EditText eBlackstoneExtraAddress, @NonNull EditText eBlackstoneExtraAmount,
      @NonNull EditText eBlackstoneExtraAmountFee, @NonNull EditText eBlackstoneExtraAmountTotal,
      @NonNull EditText eBlackstoneExtraEmail, @NonNull EditText eBlackstoneExtraName,
      @NonNull EditText eBlackstoneExtraService, @NonNull EditText eBlackstoneExtraUnit,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.eBlackstoneExtraAddress = eBlackstoneExtraAddress;
    this.eBlackstoneExtraAmount = eBlackstoneExtraAmount;
    this.eBlackstoneExtraAmountFee = eBlackstoneExtraAmountFee;
    this.eBlackstoneExtraAmountTotal = eBlackstoneExtraAmountTotal;
    this.eBlackstoneExtraEmail = eBlackstoneExtraEmail;
    this.eBlackstoneExtraName = eBlackstoneExtraName;
    this.eBlackstoneExtraService = eBlackstoneExtraService;
    this.eBlackstoneExtraUnit = eBlackstoneExtraUnit;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentBlackstoneServiceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and leaves any attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackstoneServiceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. Attaching with
    // true would return the parent, and bind would then receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_blackstone_service_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackstoneServiceTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw with its ID already
    // stored, instead of repeating the throw fifteen times.
    missingId: {
      EditText eBlackstoneExtraAddress = ViewBindings.findChildViewById(rootView, R.id.e_blackstone_extra_address);
      if (eBlackstoneExtraAddress == null) {
        id = R.id.e_blackstone_extra_address;
        break missingId;
      }
      EditText eBlackstoneExtraAmount = ViewBindings.findChildViewById(rootView, R.id.e_blackstone_extra_amount);
      if (eBlackstoneExtraAmount == null) {
        id = R.id.e_blackstone_extra_amount;
        break missingId;
      }
      // Lookups follow field order. For example, if e_blackstone_extra_amount_fee and textView17
      // are both absent, only the fee ID is reported.
      EditText eBlackstoneExtraAmountFee = ViewBindings.findChildViewById(rootView, R.id.e_blackstone_extra_amount_fee);
      if (eBlackstoneExtraAmountFee == null) {
        id = R.id.e_blackstone_extra_amount_fee;
        break missingId;
      }
      EditText eBlackstoneExtraAmountTotal = ViewBindings.findChildViewById(rootView, R.id.e_blackstone_extra_amount_total);
      if (eBlackstoneExtraAmountTotal == null) {
        id = R.id.e_blackstone_extra_amount_total;
        break missingId;
      }
      EditText eBlackstoneExtraEmail = ViewBindings.findChildViewById(rootView, R.id.e_blackstone_extra_email);
      if (eBlackstoneExtraEmail == null) {
        id = R.id.e_blackstone_extra_email;
        break missingId;
      }
      EditText eBlackstoneExtraName = ViewBindings.findChildViewById(rootView, R.id.e_blackstone_extra_name);
      if (eBlackstoneExtraName == null) {
        id = R.id.e_blackstone_extra_name;
        break missingId;
      }
      EditText eBlackstoneExtraService = ViewBindings.findChildViewById(rootView, R.id.e_blackstone_extra_service);
      if (eBlackstoneExtraService == null) {
        id = R.id.e_blackstone_extra_service;
        break missingId;
      }
      EditText eBlackstoneExtraUnit = ViewBindings.findChildViewById(rootView, R.id.e_blackstone_extra_unit);
      if (eBlackstoneExtraUnit == null) {
        id = R.id.e_blackstone_extra_unit;
        break missingId;
      }
      TextView textView13 = ViewBindings.findChildViewById(rootView, R.id.textView13);
      if (textView13 == null) {
        id = R.id.textView13;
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
      TextView textView16 = ViewBindings.findChildViewById(rootView, R.id.textView16);
      if (textView16 == null) {
        id = R.id.textView16;
        break missingId;
      }
      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        id = R.id.textView17;
        break missingId;
      }
      // textView5 and textView6 are checked after textView13 through textView17, matching
      // constructor order rather than numeric order.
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
      // The only normal return; reaching it means all fifteen lookups produced non-null views.
      return new FragmentBlackstoneServiceTwoBinding((ScrollView) rootView, eBlackstoneExtraAddress,
          eBlackstoneExtraAmount, eBlackstoneExtraAmountFee, eBlackstoneExtraAmountTotal,
          eBlackstoneExtraEmail, eBlackstoneExtraName, eBlackstoneExtraService,
          eBlackstoneExtraUnit, textView13, textView14, textView15, textView16, textView17,
          textView5, textView6);
    }
    // The name lookup runs only on the failure path, so successful binds never pay for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
