/*
 * Binds the activity_unit_list_search layout to typed fields: a CoordinatorLayout root holding an
 * AppBarLayout, a ListView, an EditText and a Toolbar. Both inflate methods inflate that layout
 * and pass the result to bind. bind looks up the four children by id in a fixed order and either
 * builds the binding or throws for the first one missing.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are final and set once by the private constructor, so a binding never changes which views
 * it refers to.
 */
public final class ActivityUnitListSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ListView listReportViolationAddress;

  @NonNull
  public final EditText searchReportViolationAddress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUnitListSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ListView listReportViolationAddress,
      @NonNull EditText searchReportViolationAddress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.listReportViolationAddress = listReportViolationAddress;
    this.searchReportViolationAddress = searchReportViolationAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching, when asked for, happens by addView
    // just after, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_unit_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id is underscored while the field is camel case; an error for this view shows the
      // underscored resource name, not the field name.
      id = R.id.list_report_violation_address;
      ListView listReportViolationAddress = ViewBindings.findChildViewById(rootView, id);
      if (listReportViolationAddress == null) {
        break missingId;
      }

      id = R.id.search_report_violation_address;
      // A view with this id that is not an EditText or a subclass makes this assignment throw
      // ClassCastException.
      EditText searchReportViolationAddress = ViewBindings.findChildViewById(rootView, id);
      if (searchReportViolationAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout for this cast to pass; that is checked last,
      // after all four children were found.
      return new ActivityUnitListSearchBinding((CoordinatorLayout) rootView, appBarLayout,
          listReportViolationAddress, searchReportViolationAddress, toolbar);
    }
    // For example, if the toolbar is absent but the three views before it exist, id is
    // R.id.toolbar here and the message ends in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
