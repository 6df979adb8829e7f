/*
 * Holds typed references to the views of the list_item_booking layout, so a booking row can be
 * filled without repeated id lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds the eight required children and builds the instance through the private
 * constructor. bind can also be called directly on a view inflated elsewhere. Every field is final
 * and is assigned once in the constructor.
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

public final class ListItemBookingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot, so the row
   * can be handed to a list or a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView bookingId;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final TextView reservationName;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView viewSection;

  private ListItemBookingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView bookingId, @NonNull CardView cardView, @NonNull TextView expDate,
      @NonNull TextView reservationName, @NonNull TextView startDate,
      @NonNull TextView statusTextView, @NonNull TextView viewSection) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bookingId = bookingId;
    this.cardView = cardView;
    this.expDate = expDate;
    this.reservationName = reservationName;
    this.startDate = startDate;
    this.statusTextView = statusTextView;
    this.viewSection = viewSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand below, so the parent still
    // supplies layout params. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup assigns id before searching, so on a break id still names the view that was not
    // found. For example, a layout lacking bookingId breaks at the second check with id equal to
    // R.id.bookingId.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bookingId;
      TextView bookingId = ViewBindings.findChildViewById(rootView, id);
      if (bookingId == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expDate;
      TextView expDate = ViewBindings.findChildViewById(rootView, id);
      if (expDate == null) {
        break missingId;
      }

      id = R.id.reservationName;
      TextView reservationName = ViewBindings.findChildViewById(rootView, id);
      if (reservationName == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.viewSection;
      TextView viewSection = ViewBindings.findChildViewById(rootView, id);
      if (viewSection == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ListItemBookingBinding((ConstraintLayout) rootView, arrowIcon, bookingId, cardView,
          expDate, reservationName, startDate, statusTextView, viewSection);
    }
    // Turns the numeric id into its resource name, such as
    // com.cyrarel.blackstonemanagement:id/bookingId, so the error message points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
