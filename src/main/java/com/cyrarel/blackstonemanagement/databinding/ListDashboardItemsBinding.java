/*
 * Binds a dashboard list item: a ConstraintLayout root containing a CardView, an icon and two text
 * views. inflate creates the item and delegates to bind. bind searches for the four children in
 * order and constructs the binding only when all exist; otherwise it throws naming the first
 * missing ID.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ListDashboardItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dashboardItemDesc;

  @NonNull
  public final ImageView dashboardItemIcon;

  @NonNull
  public final TextView dashboardItemTitle;

  private ListDashboardItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView dashboardItemDesc,
      @NonNull ImageView dashboardItemIcon, @NonNull TextView dashboardItemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dashboardItemDesc = dashboardItemDesc;
    this.dashboardItemIcon = dashboardItemIcon;
    this.dashboardItemTitle = dashboardItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDashboardItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDashboardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the ConstraintLayout root is returned, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.list_dashboard_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDashboardItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching. If cardView is missing, the method stops at once
    // and reports it without looking for the other three.
    missingId: {
      // cardView is a child found by ID and is a separate object from the ConstraintLayout root
      // that getRoot returns.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dashboard_item_desc;
      TextView dashboardItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemDesc == null) {
        break missingId;
      }

      id = R.id.dashboard_item_icon;
      ImageView dashboardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_item_title;
      TextView dashboardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ListDashboardItemsBinding((ConstraintLayout) rootView, cardView,
          dashboardItemDesc, dashboardItemIcon, dashboardItemTitle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
