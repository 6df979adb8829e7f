/*
 * Binds R.layout.fragment_close_report_violation_two, rooted at a LinearLayout, and exposes six
 * EditTexts and five TextViews. inflate builds the view tree, then bind finds each child by ID in
 * a fixed order. It either constructs the binding or throws a NullPointerException naming the
 * first missing ID. Because the fields are final and set only from bind's checked results, readers
 * may use them without null checks.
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

public final class FragmentCloseReportViolationTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eAddress;

  @NonNull
  public final EditText eLabourTotal;

  @NonNull
  public final EditText eMaintenanceId;

  @NonNull
  public final EditText eMaterialTotal;

  @NonNull
  public final EditText eProject;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * vUnit is an EditText like the e-prefixed fields; its ID R.id.vUnit is the last one bind looks
   * up.
   */
  @NonNull
  public final EditText vUnit;

  /**
   * Several parameters share the EditText type, so swapping two arguments in bind's call would
   * still compile but put the wrong views in these fields; the order must match bind's.
   */
  private FragmentCloseReportViolationTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eAddress, @NonNull EditText eLabourTotal, @NonNull EditText eMaintenanceId,
      @NonNull EditText eMaterialTotal, @NonNull EditText eProject, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull EditText vUnit) {
    this.rootView = rootView;
    this.eAddress = eAddress;
    this.eLabourTotal = eLabourTotal;
    this.eMaintenanceId = eMaintenanceId;
    this.eMaterialTotal = eMaterialTotal;
    this.eProject = eProject;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.vUnit = vUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseReportViolationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseReportViolationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root itself, which bind needs. The
    // addView below attaches it only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_close_report_violation_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseReportViolationTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First lookup; when it fails, none of the ten later IDs are examined and the message names
      // R.id.eAddress.
      EditText eAddress = ViewBindings.findChildViewById(rootView, R.id.eAddress);
      if (eAddress == null) {
        id = R.id.eAddress;
        break missingId;
      }
      EditText eLabourTotal = ViewBindings.findChildViewById(rootView, R.id.eLabourTotal);
      if (eLabourTotal == null) {
        id = R.id.eLabourTotal;
        break missingId;
      }
      EditText eMaintenanceId = ViewBindings.findChildViewById(rootView, R.id.eMaintenanceId);
      if (eMaintenanceId == null) {
        id = R.id.eMaintenanceId;
        break missingId;
      }
      EditText eMaterialTotal = ViewBindings.findChildViewById(rootView, R.id.eMaterialTotal);
      if (eMaterialTotal == null) {
        id = R.id.eMaterialTotal;
        break missingId;
      }
      EditText eProject = ViewBindings.findChildViewById(rootView, R.id.eProject);
      if (eProject == null) {
        id = R.id.eProject;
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
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
      if (textView7 == null) {
        id = R.id.textView7;
        break missingId;
      }
      // Last of the eleven lookups; even when every other view was found, a missing vUnit still
      // makes the whole binding fail.
      EditText vUnit = ViewBindings.findChildViewById(rootView, R.id.vUnit);
      if (vUnit == null) {
        id = R.id.vUnit;
        break missingId;
      }
      // The cast requires the layout's root element to be a LinearLayout, or this line throws
      // ClassCastException.
      return new FragmentCloseReportViolationTwoBinding((LinearLayout) rootView, eAddress,
          eLabourTotal, eMaintenanceId, eMaterialTotal, eProject, textView14, textView15, textView5,
          textView6, textView7, vUnit);
    }
    // id always holds a value here because every break follows an assignment; Java's
    // definite-assignment rule would reject the code otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
