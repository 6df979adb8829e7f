/*
 * Holds direct references to the views of one inflated list_item_violation layout: its root
 * ConstraintLayout, a card, a close button and three text views. Both inflate overloads end in
 * bind, which looks each child up by resource ID in a fixed order and either builds the holder or
 * throws, naming the first ID it could not find.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ListItemViolationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button violationClose;

  @NonNull
  public final TextView violationDate;

  @NonNull
  public final TextView violationDescription;

  @NonNull
  public final TextView violationStatus;

  private ListItemViolationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull Button violationClose, @NonNull TextView violationDate,
      @NonNull TextView violationDescription, @NonNull TextView violationStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.violationClose = violationClose;
    this.violationDate = violationDate;
    this.violationDescription = violationDescription;
    this.violationStatus = violationStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's parent-dependent layout attributes
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout parameters that fit it, while attaching is
    // left to the explicit addView below; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.list_item_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViolationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.violationClose;
      Button violationClose = ViewBindings.findChildViewById(rootView, id);
      if (violationClose == null) {
        break missingId;
      }

      id = R.id.violationDate;
      TextView violationDate = ViewBindings.findChildViewById(rootView, id);
      if (violationDate == null) {
        break missingId;
      }

      id = R.id.violationDescription;
      TextView violationDescription = ViewBindings.findChildViewById(rootView, id);
      if (violationDescription == null) {
        break missingId;
      }

      id = R.id.violationStatus;
      TextView violationStatus = ViewBindings.findChildViewById(rootView, id);
      if (violationStatus == null) {
        break missingId;
      }

      // Every lookup succeeded to get here; the cast fails with ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new ListItemViolationBinding((ConstraintLayout) rootView, cardView, violationClose,
          violationDate, violationDescription, violationStatus);
    }
    // Example: if violationDate and violationStatus are both absent, the block is left at the
    // violationDate check, so id still holds that ID and only its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
