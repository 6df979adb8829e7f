/*
 * Binds the list_item_document layout, whose root is a CardView, to three typed child views: an
 * icon, a title and a right arrow. The inflate overloads create the layout and pass its root to
 * bind. bind checks the three children in order and builds the instance only when all of them
 * exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ListItemDocumentBinding implements ViewBinding {
  /**
   * The CardView that was inflated or passed to bind, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView documentIcon;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final ImageView rightArrowIcon;

  private ListItemDocumentBinding(@NonNull CardView rootView, @NonNull ImageView documentIcon,
      @NonNull TextView documentTitle, @NonNull ImageView rightArrowIcon) {
    this.rootView = rootView;
    this.documentIcon = documentIcon;
    this.documentTitle = documentTitle;
    this.rightArrowIcon = rightArrowIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Adding the root with addView afterwards
    // keeps the parent's layout params, and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If rightArrowIcon is absent, the first two lookups succeed. id is then R.id.rightArrowIcon,
    // and the break jumps to the throw below with that id.
    missingId: {
      id = R.id.documentIcon;
      ImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentIcon == null) {
        break missingId;
      }

      id = R.id.documentTitle;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException if bind is given a root of another type.
      return new ListItemDocumentBinding((CardView) rootView, documentIcon, documentTitle,
          rightArrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
