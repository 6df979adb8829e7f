/*
 * Gives typed access to the selected_time_slot TextView of the activity_booking_form layout, whose
 * root is a LinearLayout. Either inflate method inflates the layout and calls bind, and bind finds
 * the text view or throws an exception naming it.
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

public final class ActivityBookingFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectedTimeSlot;

  /**
   * Private; bind is the only caller, and it passes a text view it has already found.
   */
  private ActivityBookingFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectedTimeSlot) {
    this.rootView = rootView;
    this.selectedTimeSlot = selectedTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_booking_form, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.selected_time_slot;
      TextView selectedTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeSlot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBookingFormBinding((LinearLayout) rootView, selectedTimeSlot);
    }
    // With the text view absent, the message ends in "id/selected_time_slot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
