/*
 * Binds the activity_report_violation layout: back and next buttons, a linear layout, a progress
 * bar, a toolbar and a ViewPager under a RelativeLayout root. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up the six children in a fixed order and
 * constructs the binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first missing id. The private constructor takes every view at once, so a binding is
 * never partly filled.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityReportViolationBinding implements ViewBinding {
  /**
   * Only the root is private; it is reached through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bReportViolationBack;

  @NonNull
  public final Button bReportViolationNext;

  @NonNull
  public final LinearLayout gridLayout;

  /**
   * Bound like every other child, so a layout variant without progressBar makes bind throw instead
   * of leaving this field null.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpReportViolation;

  private ActivityReportViolationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bReportViolationBack, @NonNull Button bReportViolationNext,
      @NonNull LinearLayout gridLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull ViewPager vpReportViolation) {
    this.rootView = rootView;
    this.bReportViolationBack = bReportViolationBack;
    this.bReportViolationNext = bReportViolationNext;
    this.gridLayout = gridLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.vpReportViolation = vpReportViolation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; adding the view to it happens separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_violation, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent reaches this call on null, so a parent is required
      // whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportViolationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_report_violation_back;
      // The six lookups run in the same order as the fields; the first one that returns null ends
      // the block and leaves its id in id.
      Button bReportViolationBack = ViewBindings.findChildViewById(rootView, id);
      if (bReportViolationBack == null) {
        break missingId;
      }

      id = R.id.b_report_violation_next;
      Button bReportViolationNext = ViewBindings.findChildViewById(rootView, id);
      if (bReportViolationNext == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_report_violation;
      ViewPager vpReportViolation = ViewBindings.findChildViewById(rootView, id);
      if (vpReportViolation == null) {
        break missingId;
      }

      // The cast is the last check; a root of another type fails with ClassCastException even
      // though all six children were found.
      return new ActivityReportViolationBinding((RelativeLayout) rootView, bReportViolationBack,
          bReportViolationNext, gridLayout, progressBar, toolbar, vpReportViolation);
    }
    // For example, if both progressBar and toolbar are absent, the loop stopped at progressBar, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
