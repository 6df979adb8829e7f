/*
 * Binds the views of the fragment_pool_pass_four layout to typed final fields: a Button, a
 * GridView, a TextView and the root LinearLayout. bind first takes the root as rootLayout, then
 * finds the three children in order. It throws with the name of the first absent id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentPoolPassFourBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public rootLayout field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public alias of the root. bind fills it with the same view that it passes as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button bReportViolationTakePhoto;

  @NonNull
  public final GridView gvReportViolation;

  @NonNull
  public final TextView txtReportViolationPhoto;

  private FragmentPoolPassFourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull Button bReportViolationTakePhoto,
      @NonNull GridView gvReportViolation, @NonNull TextView txtReportViolationPhoto) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.bReportViolationTakePhoto = bReportViolationTakePhoto;
    this.gvReportViolation = gvReportViolation;
    this.txtReportViolationPhoto = txtReportViolationPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoolPassFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoolPassFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root itself; attaching, when asked, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pool_pass_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoolPassFourBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast before any child lookup, so a root of another class fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.b_report_violation_take_photo;
      // Searches only the views under rootView, and yields null when none carries this id.
      Button bReportViolationTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (bReportViolationTakePhoto == null) {
        break missingId;
      }

      id = R.id.gv_report_violation;
      GridView gvReportViolation = ViewBindings.findChildViewById(rootView, id);
      if (gvReportViolation == null) {
        break missingId;
      }

      id = R.id.txt_report_violation_photo;
      TextView txtReportViolationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtReportViolationPhoto == null) {
        break missingId;
      }

      // The root fills both the rootView and rootLayout parameters.
      return new FragmentPoolPassFourBinding((LinearLayout) rootView, rootLayout,
          bReportViolationTakePhoto, gvReportViolation, txtReportViolationPhoto);
    }
    // id holds the id of the lookup that failed. For example, with the GridView absent, the
    // message names gv_report_violation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
