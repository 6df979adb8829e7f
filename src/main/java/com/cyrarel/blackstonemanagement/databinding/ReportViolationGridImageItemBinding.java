/*
 * Binds the report_violation_grid_image_item layout, a RelativeLayout root with an image view and
 * a remove button. bind resolves both once and stores them as public final fields. inflate builds
 * the tree from the layout and then calls bind; bind can also be called directly on a root
 * inflated elsewhere. If either child cannot be found, no binding is made and a
 * NullPointerException names the missing ID.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ReportViolationGridImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibReportViolationGridImageRemove;

  @NonNull
  public final ImageView ivReportViolationGridImageItem;

  private ReportViolationGridImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibReportViolationGridImageRemove,
      @NonNull ImageView ivReportViolationGridImageItem) {
    this.rootView = rootView;
    this.ibReportViolationGridImageRemove = ibReportViolationGridImageRemove;
    this.ivReportViolationGridImageItem = ivReportViolationGridImageItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportViolationGridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportViolationGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the item root. parent only
    // shapes its layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.report_violation_grid_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportViolationGridImageItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The button is checked first, so when both children are missing the message names the
      // button's ID, not the image's.
      id = R.id.ib_report_violation_grid_image_remove;
      ImageButton ibReportViolationGridImageRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibReportViolationGridImageRemove == null) {
        break missingId;
      }

      id = R.id.iv_report_violation_grid_image_item;
      ImageView ivReportViolationGridImageItem = ViewBindings.findChildViewById(rootView, id);
      if (ivReportViolationGridImageItem == null) {
        break missingId;
      }

      // Both children are non-null here; the root must be a RelativeLayout or the cast fails with
      // ClassCastException.
      return new ReportViolationGridImageItemBinding((RelativeLayout) rootView,
          ibReportViolationGridImageRemove, ivReportViolationGridImageItem);
    }
    // id still holds the ID of the lookup that failed, because each step writes id before
    // searching and the break skips all later writes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
