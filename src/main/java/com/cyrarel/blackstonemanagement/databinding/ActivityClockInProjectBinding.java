/*
 * Binds the activity_clock_in_project layout, rooted in a LinearLayout, to a start button, a
 * ListView and a text view. Callers inflate it through either inflate method, both of which end in
 * bind, or call bind on an existing tree. bind finds the three views in order and throws, naming
 * the first missing one, so a returned binding never holds a null field.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityClockInProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bClockInStart;

  @NonNull
  public final ListView lvClockInParkingList;

  @NonNull
  public final TextView textView12;

  /**
   * Private; only bind builds instances, passing the views it has checked.
   */
  private ActivityClockInProjectBinding(@NonNull LinearLayout rootView,
      @NonNull Button bClockInStart, @NonNull ListView lvClockInParkingList,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.bClockInStart = bClockInStart;
    this.lvClockInParkingList = lvClockInParkingList;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind expects; parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_clock_in_project, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInProjectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each id is stored before its lookup; for example, if only textView12 is missing, the button
    // and list pass and id equals R.id.textView12 at the break.
    missingId: {
      id = R.id.bClockInStart;
      Button bClockInStart = ViewBindings.findChildViewById(rootView, id);
      if (bClockInStart == null) {
        break missingId;
      }

      id = R.id.lvClockInParkingList;
      ListView lvClockInParkingList = ViewBindings.findChildViewById(rootView, id);
      if (lvClockInParkingList == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityClockInProjectBinding((LinearLayout) rootView, bClockInStart,
          lvClockInParkingList, textView12);
    }
    // The message shows the full name, such as
    // "com.cyrarel.blackstonemanagement:id/lvClockInParkingList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
