/*
 * Binds the list_item_hoa_alterations layout to typed references for a card, an arrow icon, and
 * text views for date, status and type. inflate creates the view tree and delegates to bind. bind
 * finds the five children in a fixed order and fails on the first one that is missing, so a
 * returned instance always has every field set.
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

public final class ListItemHoaAlterationsBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, kept private so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView typeTextView;

  private ListItemHoaAlterationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull CardView cardView, @NonNull TextView dateTextView,
      @NonNull TextView statusTextView, @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.statusTextView = statusTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHoaAlterationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHoaAlterationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflate from returning the parent instead
    // of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.list_item_hoa_alterations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHoaAlterationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of lookups decides which id is reported. If both statusTextView and typeTextView
    // are missing, the break happens at statusTextView and only that name reaches the exception.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      return new ListItemHoaAlterationsBinding((ConstraintLayout) rootView, arrowIcon, cardView,
          dateTextView, statusTextView, typeTextView);
    }
    // The exception carries the resource name rather than the number, so the message identifies
    // the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
