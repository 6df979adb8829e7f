/*
 * Binds footer_layout, a ConstraintLayout root with three LinearLayout items exposed as fields.
 * Each inflate path builds the view tree and passes its root to bind. bind looks up the items by
 * id in numeric order and either returns a binding holding all three or throws, naming the first
 * id it could not find. Callers attach behaviour to the three fields and get the whole footer
 * through getRoot.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ids end in _1, _2 and _3 while the fields end in 1, 2 and 3; the digit alone tells the items
   * apart.
   */
  @NonNull
  public final LinearLayout footerDashboardItem1;

  @NonNull
  public final LinearLayout footerDashboardItem2;

  @NonNull
  public final LinearLayout footerDashboardItem3;

  private FooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout footerDashboardItem1, @NonNull LinearLayout footerDashboardItem2,
      @NonNull LinearLayout footerDashboardItem3) {
    this.rootView = rootView;
    this.footerDashboardItem1 = footerDashboardItem1;
    this.footerDashboardItem2 = footerDashboardItem2;
    this.footerDashboardItem3 = footerDashboardItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: the root's layout params are ignored until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the ConstraintLayout root and not the parent; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.footer_dashboard_item_1;
      // The lookup searches only beneath rootView and is cast to LinearLayout, so a view of
      // another type with this id throws ClassCastException.
      LinearLayout footerDashboardItem1 = ViewBindings.findChildViewById(rootView, id);
      if (footerDashboardItem1 == null) {
        break missingId;
      }

      id = R.id.footer_dashboard_item_2;
      LinearLayout footerDashboardItem2 = ViewBindings.findChildViewById(rootView, id);
      if (footerDashboardItem2 == null) {
        break missingId;
      }

      id = R.id.footer_dashboard_item_3;
      LinearLayout footerDashboardItem3 = ViewBindings.findChildViewById(rootView, id);
      if (footerDashboardItem3 == null) {
        break missingId;
      }

      // Reached only once all three items are found; the cast fails unless the layout's root is a
      // ConstraintLayout.
      return new FooterLayoutBinding((ConstraintLayout) rootView, footerDashboardItem1,
          footerDashboardItem2, footerDashboardItem3);
    }
    // Message e.g. "Missing required view with ID:
    // com.cyrarel.blackstonemanagement:id/footer_dashboard_item_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
