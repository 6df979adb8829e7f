/*
 * Binds the maintenance_doc_item layout, a RelativeLayout holding a remove button and an image, to
 * final fields. Either inflate overload passes the new root to bind, which finds both children by
 * ID and throws naming whichever is found missing first.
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

public final class MaintenanceDocItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bDocumentRemove;

  @NonNull
  public final ImageView vDocumentImage;

  private MaintenanceDocItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bDocumentRemove, @NonNull ImageView vDocumentImage) {
    this.rootView = rootView;
    this.bDocumentRemove = bDocumentRemove;
    this.vDocumentImage = vDocumentImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceDocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceDocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; adding to it is done by the
    // addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.maintenance_doc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceDocItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bDocumentRemove;
      ImageButton bDocumentRemove = ViewBindings.findChildViewById(rootView, id);
      if (bDocumentRemove == null) {
        break missingId;
      }

      id = R.id.vDocumentImage;
      ImageView vDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (vDocumentImage == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout at the layout's top and throws ClassCastException for
      // any other root type.
      return new MaintenanceDocItemBinding((RelativeLayout) rootView, bDocumentRemove,
          vDocumentImage);
    }
    // Example: with both children absent, the bDocumentRemove check fails first, so its ID is the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
