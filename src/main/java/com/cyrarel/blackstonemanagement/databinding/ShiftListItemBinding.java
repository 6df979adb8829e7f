/*
 * Binds the shift_list_item layout, a LinearLayout row with an arrow image and two text views, and
 * exposes those three views as typed public final fields. inflate creates the row from the layout
 * and calls bind. bind finds each child by ID and either returns the binding or throws, naming the
 * first missing ID. bind can also wrap a row that was inflated elsewhere.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ShiftListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eShiftListArrow;

  @NonNull
  public final TextView eShiftListCount;

  @NonNull
  public final TextView eShiftListDate;

  private ShiftListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eShiftListArrow, @NonNull TextView eShiftListCount,
      @NonNull TextView eShiftListDate) {
    this.rootView = rootView;
    this.eShiftListArrow = eShiftListArrow;
    this.eShiftListCount = eShiftListCount;
    this.eShiftListDate = eShiftListDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view stays the row root because attach is false here. parent matters only for
    // layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.shift_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftListItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked in the order arrow, count, date; a row missing both count and date reports only
      // the count ID.
      id = R.id.e_shift_list_arrow;
      ImageView eShiftListArrow = ViewBindings.findChildViewById(rootView, id);
      if (eShiftListArrow == null) {
        break missingId;
      }

      id = R.id.e_shift_list_count;
      TextView eShiftListCount = ViewBindings.findChildViewById(rootView, id);
      if (eShiftListCount == null) {
        break missingId;
      }

      id = R.id.e_shift_list_date;
      TextView eShiftListDate = ViewBindings.findChildViewById(rootView, id);
      if (eShiftListDate == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ShiftListItemBinding((LinearLayout) rootView, eShiftListArrow, eShiftListCount,
          eShiftListDate);
    }
    // id keeps the value assigned just before the failing lookup, since the break skips all later
    // assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
