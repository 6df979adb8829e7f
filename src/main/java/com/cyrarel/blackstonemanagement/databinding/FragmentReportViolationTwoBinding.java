/*
 * Binds the fragment_report_violation_two layout: five EditText inputs for address, email, name,
 * phone and free text, plus six TextViews, under a LinearLayout root. inflate builds the view tree
 * and passes it to bind. bind resolves all eleven views in a fixed order and passes them to the
 * private constructor. The binding is immutable once built, and every field is non-null. A layout
 * missing any of the eleven ids makes bind throw, naming the first one missing.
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

public final class FragmentReportViolationTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eReportViolationAddress;

  @NonNull
  public final EditText eReportViolationEmail;

  @NonNull
  public final EditText eReportViolationName;

  @NonNull
  public final EditText eReportViolationPhone;

  @NonNull
  public final EditText eReportViolationTxt;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView5;

  /**
   * fragment_poolpass_two also binds an id named textView6. Each binding searches only its own
   * root, so each field refers to the view in its own layout.
   */
  @NonNull
  public final TextView textView6;

  private FragmentReportViolationTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eReportViolationAddress, @NonNull EditText eReportViolationEmail,
      @NonNull EditText eReportViolationName, @NonNull EditText eReportViolationPhone,
      @NonNull EditText eReportViolationTxt, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.eReportViolationAddress = eReportViolationAddress;
    this.eReportViolationEmail = eReportViolationEmail;
    this.eReportViolationName = eReportViolationName;
    this.eReportViolationPhone = eReportViolationPhone;
    this.eReportViolationTxt = eReportViolationTxt;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportViolationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportViolationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_violation_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportViolationTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five inputs are looked up before the six TextViews. If an input and a TextView are
      // both missing, the input's id is the one reported.
      id = R.id.e_report_violation_address;
      EditText eReportViolationAddress = ViewBindings.findChildViewById(rootView, id);
      if (eReportViolationAddress == null) {
        break missingId;
      }

      id = R.id.e_report_violation_email;
      EditText eReportViolationEmail = ViewBindings.findChildViewById(rootView, id);
      if (eReportViolationEmail == null) {
        break missingId;
      }

      id = R.id.e_report_violation_name;
      EditText eReportViolationName = ViewBindings.findChildViewById(rootView, id);
      if (eReportViolationName == null) {
        break missingId;
      }

      id = R.id.e_report_violation_phone;
      EditText eReportViolationPhone = ViewBindings.findChildViewById(rootView, id);
      if (eReportViolationPhone == null) {
        break missingId;
      }

      id = R.id.e_report_violation_txt;
      EditText eReportViolationTxt = ViewBindings.findChildViewById(rootView, id);
      if (eReportViolationTxt == null) {
        break missingId;
      }

      // The plain TextViews are as required as the inputs; a layout without any one of them fails
      // to bind.
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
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

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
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

      // The cast requires a LinearLayout root; any other root fails with ClassCastException.
      return new FragmentReportViolationTwoBinding((LinearLayout) rootView, eReportViolationAddress,
          eReportViolationEmail, eReportViolationName, eReportViolationPhone, eReportViolationTxt,
          textView13, textView14, textView15, textView16, textView5, textView6);
    }
    // If only textView5 is absent, ten lookups pass first, and the message ends with
    // "com.cyrarel.blackstonemanagement:id/textView5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
