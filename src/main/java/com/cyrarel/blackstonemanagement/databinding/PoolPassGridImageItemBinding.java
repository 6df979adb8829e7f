/*
 * Wraps one inflated pool_pass_grid_image_item layout and keeps typed references to its remove
 * button, image and title text, so callers need no repeated view lookups. Creation goes through
 * inflate, which builds the view tree and hands the root to bind, or directly through bind for a
 * root inflated elsewhere. bind resolves each child by ID in a fixed order. It then either builds
 * the instance through the private constructor or throws, naming the first absent view. Each
 * instance holds its own views and shares no state with others.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class PoolPassGridImageItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibPoolPassGridImageRemove;

  @NonNull
  public final ImageView ivPoolPassGridImageItem;

  @NonNull
  public final TextView ivPoolPassGridImageTitle;

  private PoolPassGridImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibPoolPassGridImageRemove, @NonNull ImageView ivPoolPassGridImageItem,
      @NonNull TextView ivPoolPassGridImageTitle) {
    this.rootView = rootView;
    this.ibPoolPassGridImageRemove = ibPoolPassGridImageRemove;
    this.ivPoolPassGridImageItem = ivPoolPassGridImageItem;
    this.ivPoolPassGridImageTitle = ivPoolPassGridImageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoolPassGridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoolPassGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent. The false
    // keeps the returned view the item root rather than the parent, so bind receives the right
    // view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.pool_pass_grid_image_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolPassGridImageItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ib_pool_pass_grid_image_remove;
      ImageButton ibPoolPassGridImageRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibPoolPassGridImageRemove == null) {
        // Example: if this button is found but the image at the next step is not, id already holds
        // R.id.iv_pool_pass_grid_image_item when that break fires, so that name ends up in the
        // message.
        break missingId;
      }

      id = R.id.iv_pool_pass_grid_image_item;
      ImageView ivPoolPassGridImageItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPoolPassGridImageItem == null) {
        break missingId;
      }

      id = R.id.iv_pool_pass_grid_image_title;
      TextView ivPoolPassGridImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPoolPassGridImageTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new PoolPassGridImageItemBinding((RelativeLayout) rootView, ibPoolPassGridImageRemove,
          ivPoolPassGridImageItem, ivPoolPassGridImageTitle);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; getResourceName
    // turns that integer into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
