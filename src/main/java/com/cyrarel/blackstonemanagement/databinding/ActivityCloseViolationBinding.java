/*
 * Holds typed references to the activity_close_violation layout: back and next buttons, a
 * ViewPager, a progress bar, a toolbar and two further views, all under a RelativeLayout root.
 * inflate turns the layout into views and hands the root to bind, which resolves the seven
 * children in a fixed order and returns an instance only when every one is found. The first absent
 * child ends binding with a NullPointerException that names it, so the layout must keep all seven
 * ids, each on a view of the declared type.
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

public final class ActivityCloseViolationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bReportViolationBack;

  @NonNull
  public final Button bReportViolationNext;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * view5 is typed as plain View, so any view class in the layout satisfies it; callers needing
   * more must cast.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final ViewPager vpCloseReportViolation;

  private ActivityCloseViolationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bReportViolationBack, @NonNull Button bReportViolationNext,
      @NonNull LinearLayout gridLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull View view5, @NonNull ViewPager vpCloseReportViolation) {
    this.rootView = rootView;
    this.bReportViolationBack = bReportViolationBack;
    this.bReportViolationNext = bReportViolationNext;
    this.gridLayout = gridLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.view5 = view5;
    this.vpCloseReportViolation = vpCloseReportViolation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, so the caller must attach it, for instance
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_close_violation, parent, false);
    // Adding the view here, after inflating with attach set to false, lets the method return the
    // inflated root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseViolationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_report_violation_back;
      // The result is assigned straight to Button; if the view with this id has another class, the
      // assignment throws ClassCastException instead of reaching the null check.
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

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.vp_close_report_violation;
      ViewPager vpCloseReportViolation = ViewBindings.findChildViewById(rootView, id);
      if (vpCloseReportViolation == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityCloseViolationBinding((RelativeLayout) rootView, bReportViolationBack,
          bReportViolationNext, gridLayout, progressBar, toolbar, view5, vpCloseReportViolation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
