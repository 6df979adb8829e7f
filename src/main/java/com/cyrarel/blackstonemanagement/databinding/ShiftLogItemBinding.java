/*
 * Binds the shift_log_item layout and holds its title and subtitle text views under a LinearLayout
 * root. inflate builds the view tree and hands the root to bind. bind looks the two views up by
 * ID, subtitle first, and returns the binding only when both are present; otherwise it throws,
 * naming the missing ID.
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

public final class ShiftLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eShiftLogSubtitle;

  @NonNull
  public final TextView eShiftLogTitle;

  private ShiftLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eShiftLogSubtitle, @NonNull TextView eShiftLogTitle) {
    this.rootView = rootView;
    this.eShiftLogSubtitle = eShiftLogSubtitle;
    this.eShiftLogTitle = eShiftLogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item root that bind needs; the parent only
    // influences layout params.
    View root = inflater.inflate(R.layout.shift_log_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftLogItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Subtitle is looked up before title, so with both missing the exception names
      // e_shift_log_subtitle.
      id = R.id.e_shift_log_subtitle;
      TextView eShiftLogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (eShiftLogSubtitle == null) {
        break missingId;
      }

      id = R.id.e_shift_log_title;
      TextView eShiftLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (eShiftLogTitle == null) {
        break missingId;
      }

      // Both text views are non-null here; the root must be a LinearLayout for the cast.
      return new ShiftLogItemBinding((LinearLayout) rootView, eShiftLogSubtitle, eShiftLogTitle);
    }
    // Converts the numeric ID left in id into its resource name, so the message shows a readable
    // ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
