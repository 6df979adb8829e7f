/*
 * Binds the location_child_one layout, a LinearLayout holding five text views, to final fields so
 * callers set their text without searching the tree. Either inflate overload produces the root and
 * hands it to bind, which checks the five IDs in declaration order and throws naming the first one
 * it cannot find.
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

public final class LocationChildOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locOneName;

  @NonNull
  public final TextView locOneName2;

  @NonNull
  public final TextView locOneOfficeHours;

  @NonNull
  public final TextView locOnePhone;

  @NonNull
  public final TextView locOneStreet;

  private LocationChildOneBinding(@NonNull LinearLayout rootView, @NonNull TextView locOneName,
      @NonNull TextView locOneName2, @NonNull TextView locOneOfficeHours,
      @NonNull TextView locOnePhone, @NonNull TextView locOneStreet) {
    this.rootView = rootView;
    this.locOneName = locOneName;
    this.locOneName2 = locOneName2;
    this.locOneOfficeHours = locOneOfficeHours;
    this.locOnePhone = locOnePhone;
    this.locOneStreet = locOneStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationChildOneBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the caller receives a detached view and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationChildOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the inflater from attaching; the explicit addView below does
    // that only on request, and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.location_child_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationChildOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loc_one_name;
      TextView locOneName = ViewBindings.findChildViewById(rootView, id);
      if (locOneName == null) {
        break missingId;
      }

      id = R.id.loc_one_name2;
      TextView locOneName2 = ViewBindings.findChildViewById(rootView, id);
      if (locOneName2 == null) {
        break missingId;
      }

      id = R.id.loc_one_office_hours;
      TextView locOneOfficeHours = ViewBindings.findChildViewById(rootView, id);
      if (locOneOfficeHours == null) {
        break missingId;
      }

      id = R.id.loc_one_phone;
      TextView locOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (locOnePhone == null) {
        break missingId;
      }

      id = R.id.loc_one_street;
      TextView locOneStreet = ViewBindings.findChildViewById(rootView, id);
      if (locOneStreet == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top element is another
      // type.
      return new LocationChildOneBinding((LinearLayout) rootView, locOneName, locOneName2,
          locOneOfficeHours, locOnePhone, locOneStreet);
    }
    // Example: a layout lacking loc_one_phone passes the first three checks and leaves the block
    // with id set to R.id.loc_one_phone, which is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
