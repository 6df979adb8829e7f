/*
 * Wraps the time_slot_unavailable_item layout, whose root is a LinearLayout holding one required
 * TextView. Both inflate overloads build the view tree and pass it to bind. bind looks up the text
 * view by id and stores it with the root. Callers can also call bind directly on a view they
 * inflated themselves. Either way, a layout without that text view fails in bind with a
 * NullPointerException naming the missing id.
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

public final class TimeSlotUnavailableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unavailableTimeSlotTextView;

  private TimeSlotUnavailableItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unavailableTimeSlotTextView) {
    this.rootView = rootView;
    this.unavailableTimeSlotTextView = unavailableTimeSlotTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching was asked for, so parent is used only
    // to resolve layout params; the view is added by hand below, and a true flag with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.time_slot_unavailable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotUnavailableItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets a failed lookup jump to the shared error path with id still holding
    // the id that was not found; the return is reached only when the lookup succeeded.
    missingId: {
      id = R.id.unavailableTimeSlotTextView;
      TextView unavailableTimeSlotTextView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableTimeSlotTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new TimeSlotUnavailableItemBinding((LinearLayout) rootView,
          unavailableTimeSlotTextView);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
