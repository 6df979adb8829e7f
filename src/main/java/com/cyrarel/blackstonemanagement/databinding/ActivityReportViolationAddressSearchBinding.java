/*
 * Binds the activity_report_violation_address_search layout: an app bar, a toolbar, a search
 * EditText and a ListView under a CoordinatorLayout root. Both inflate overloads create the tree
 * from the layout resource and then call bind. bind fetches the four children in a fixed order; a
 * returned binding has every field set, otherwise a NullPointerException names the first id absent
 * from the tree. The fields are final and public, so callers read views straight from the binding
 * instead of looking them up again.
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

public final class ActivityReportViolationAddressSearchBinding implements ViewBinding {
  /**
   * The root is private; getRoot returns it as a CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The ListView and EditText below are the only widgets here a caller types into or reads items
   * from; the app bar and toolbar are bound alongside them.
   */
  @NonNull
  public final ListView listReportViolationAddress;

  @NonNull
  public final EditText searchReportViolationAddress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportViolationAddressSearchBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityReportViolationAddressSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a root that is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportViolationAddressSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; if attachToParent is true, parent must be non-null, since
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_report_violation_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportViolationAddressSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The id variable is updated before each search so that leaving the block early keeps the id
      // of the view that was not found.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.list_report_violation_address;
      // findChildViewById looks beneath rootView; a view with the right id but another class would
      // fail on assignment instead of returning null.
      ListView listReportViolationAddress = ViewBindings.findChildViewById(rootView, id);
      if (listReportViolationAddress == null) {
        break missingId;
      }

      id = R.id.search_report_violation_address;
      EditText searchReportViolationAddress = ViewBindings.findChildViewById(rootView, id);
      if (searchReportViolationAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a CoordinatorLayout raises
      // ClassCastException here.
      return new ActivityReportViolationAddressSearchBinding((CoordinatorLayout) rootView,
          appBarLayout, listReportViolationAddress, searchReportViolationAddress, toolbar);
    }
    // A layout without search_report_violation_address, for example, ends here with that id's
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
