/*
 * Binds activity_locations, a LinearLayout root holding one ExpandableListView, so callers get
 * that list as a typed field. Both inflate overloads and bind share one lookup, which throws a
 * NullPointerException naming elv_locations if it is absent.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvLocations;

  /**
   * Only bind calls this, after confirming the list view exists.
   */
  private ActivityLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvLocations) {
    this.rootView = rootView;
    this.elvLocations = elvLocations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching, when asked, happens next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required id, a failure message can only ever name elv_locations.
      id = R.id.elv_locations;
      ExpandableListView elvLocations = ViewBindings.findChildViewById(rootView, id);
      if (elvLocations == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityLocationsBinding((LinearLayout) rootView, elvLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
