/*
 * Binds the activity_blackstone_office layout, rooted in a CoordinatorLayout, to its one required
 * child, the MyGridView with id v_more_grid. inflate inflates the layout and passes the root to
 * bind, which throws an exception naming v_more_grid if that child is absent and otherwise returns
 * the binding.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.MyGridView;
import com.cyrarel.blackstonemanagement.R;

public final class ActivityBlackstoneOfficeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyGridView vMoreGrid;

  private ActivityBlackstoneOfficeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyGridView vMoreGrid) {
    this.rootView = rootView;
    this.vMoreGrid = vMoreGrid;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackstoneOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackstoneOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; parent, when given, only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.activity_blackstone_office, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackstoneOfficeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.v_more_grid;
      MyGridView vMoreGrid = ViewBindings.findChildViewById(rootView, id);
      if (vMoreGrid == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityBlackstoneOfficeBinding((CoordinatorLayout) rootView, vMoreGrid);
    }
    // For the one view checked here, the name reads
    // "com.cyrarel.blackstonemanagement:id/v_more_grid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
