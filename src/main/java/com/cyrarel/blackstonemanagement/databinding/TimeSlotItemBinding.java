/*
 * Binds the time_slot_item layout and exposes its start time, end time and unavailable-time text
 * views, which sit under a LinearLayout root. inflate builds the view tree and calls bind. bind
 * finds each of the three children by ID and either builds the binding through the private
 * constructor or throws, naming the ID of the first view it could not find.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class TimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks these up in the order endTimeTextView, startTimeTextView, unavailableTimeTextView,
   * which decides which ID a failure names.
   */
  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView unavailableTimeTextView;

  private TimeSlotItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTimeTextView, @NonNull TextView startTimeTextView,
      @NonNull TextView unavailableTimeTextView) {
    this.rootView = rootView;
    this.endTimeTextView = endTimeTextView;
    this.startTimeTextView = startTimeTextView;
    this.unavailableTimeTextView = unavailableTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching returns the LinearLayout root for bind; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.unavailableTimeTextView;
      TextView unavailableTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableTimeTextView == null) {
        // Example: if endTimeTextView and startTimeTextView are found but this one is not, id
        // holds R.id.unavailableTimeTextView when the block is left, and the message ends with
        // id/unavailableTimeTextView.
        break missingId;
      }

      // All three views exist here; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new TimeSlotItemBinding((LinearLayout) rootView, endTimeTextView, startTimeTextView,
          unavailableTimeTextView);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
