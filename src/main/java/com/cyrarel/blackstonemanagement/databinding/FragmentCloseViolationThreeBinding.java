/*
 * Wraps the fragment_close_violation_three layout in an object that holds its LinearLayout root
 * and six named child views, so callers reach them through fields instead of repeated lookups. A
 * caller either uses inflate, which builds the view tree and passes it to bind, or calls bind
 * directly on a tree it already has. bind looks up every child by id once and hands them to the
 * private constructor. A missing child makes bind throw rather than return a partly filled object,
 * so every public field is set whenever an instance exists.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentCloseViolationThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button bReportViolationAddPhoto;

  @NonNull
  public final Button bReportViolationTakePhoto;

  @NonNull
  public final EditText eDescription;

  @NonNull
  public final GridView gvReportViolation;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView txtReportViolationPhoto;

  private FragmentCloseViolationThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull Button bReportViolationAddPhoto, @NonNull Button bReportViolationTakePhoto,
      @NonNull EditText eDescription, @NonNull GridView gvReportViolation,
      @NonNull TextView textView13, @NonNull TextView txtReportViolationPhoto) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.bReportViolationAddPhoto = bReportViolationAddPhoto;
    this.bReportViolationTakePhoto = bReportViolationTakePhoto;
    this.eDescription = eDescription;
    this.gvReportViolation = gvReportViolation;
    this.textView13 = textView13;
    this.txtReportViolationPhoto = txtReportViolationPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseViolationThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseViolationThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. The parent still supplies layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_close_violation_three, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseViolationThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that was not
    // found.
    missingId: {
      // The cast throws ClassCastException before any child lookup if the root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.b_report_violation_add_photo;
      Button bReportViolationAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bReportViolationAddPhoto == null) {
        break missingId;
      }

      id = R.id.b_report_violation_take_photo;
      Button bReportViolationTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (bReportViolationTakePhoto == null) {
        break missingId;
      }

      id = R.id.eDescription;
      EditText eDescription = ViewBindings.findChildViewById(rootView, id);
      if (eDescription == null) {
        break missingId;
      }

      id = R.id.gv_report_violation;
      GridView gvReportViolation = ViewBindings.findChildViewById(rootView, id);
      if (gvReportViolation == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.txt_report_violation_photo;
      TextView txtReportViolationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtReportViolationPhoto == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentCloseViolationThreeBinding((LinearLayout) rootView, rootLayout,
          bReportViolationAddPhoto, bReportViolationTakePhoto, eDescription, gvReportViolation,
          textView13, txtReportViolationPhoto);
    }
    // id still holds the last id tried, which is the one that failed. For example, if the
    // add-photo button is found but the take-photo button is not, the message names
    // b_report_violation_take_photo as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
