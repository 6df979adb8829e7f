/*
 * Binds the location_child_two layout, a LinearLayout with ten text views in two parallel sets of
 * name, second name, office hours, phone and street, to final fields. Both inflate overloads hand
 * their root to bind, which resolves all ten IDs one at a time, the loc_two2 set first, and either
 * constructs the holder or throws naming the first missing ID. The constructor is private, so an
 * instance only exists once every lookup has succeeded.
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

public final class LocationChildTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locTwo2Name;

  @NonNull
  public final TextView locTwo2Name2;

  @NonNull
  public final TextView locTwo2OfficeHours;

  @NonNull
  public final TextView locTwo2Phone;

  @NonNull
  public final TextView locTwo2Street;

  @NonNull
  public final TextView locTwoName;

  @NonNull
  public final TextView locTwoName2;

  @NonNull
  public final TextView locTwoOfficeHours;

  @NonNull
  public final TextView locTwoPhone;

  @NonNull
  public final TextView locTwoStreet;

  private LocationChildTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView locTwo2Name,
      @NonNull TextView locTwo2Name2, @NonNull TextView locTwo2OfficeHours,
      @NonNull TextView locTwo2Phone, @NonNull TextView locTwo2Street,
      @NonNull TextView locTwoName, @NonNull TextView locTwoName2,
      @NonNull TextView locTwoOfficeHours, @NonNull TextView locTwoPhone,
      @NonNull TextView locTwoStreet) {
    this.rootView = rootView;
    this.locTwo2Name = locTwo2Name;
    this.locTwo2Name2 = locTwo2Name2;
    this.locTwo2OfficeHours = locTwo2OfficeHours;
    this.locTwo2Phone = locTwo2Phone;
    this.locTwo2Street = locTwo2Street;
    this.locTwoName = locTwoName;
    this.locTwoName2 = locTwoName2;
    this.locTwoOfficeHours = locTwoOfficeHours;
    this.locTwoPhone = locTwoPhone;
    this.locTwoStreet = locTwoStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationChildTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view stays detached and its root layout attributes are not tied
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationChildTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView afterwards; a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.location_child_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationChildTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loc_two2_name;
      TextView locTwo2Name = ViewBindings.findChildViewById(rootView, id);
      if (locTwo2Name == null) {
        break missingId;
      }

      id = R.id.loc_two2_name2;
      TextView locTwo2Name2 = ViewBindings.findChildViewById(rootView, id);
      if (locTwo2Name2 == null) {
        break missingId;
      }

      id = R.id.loc_two2_office_hours;
      TextView locTwo2OfficeHours = ViewBindings.findChildViewById(rootView, id);
      if (locTwo2OfficeHours == null) {
        break missingId;
      }

      id = R.id.loc_two2_phone;
      TextView locTwo2Phone = ViewBindings.findChildViewById(rootView, id);
      if (locTwo2Phone == null) {
        break missingId;
      }

      id = R.id.loc_two2_street;
      TextView locTwo2Street = ViewBindings.findChildViewById(rootView, id);
      if (locTwo2Street == null) {
        break missingId;
      }

      // The second set is checked only after all five loc_two2 views were found, so a layout
      // missing views from both sets reports a loc_two2 ID.
      id = R.id.loc_two_name;
      TextView locTwoName = ViewBindings.findChildViewById(rootView, id);
      if (locTwoName == null) {
        break missingId;
      }

      id = R.id.loc_two_name2;
      TextView locTwoName2 = ViewBindings.findChildViewById(rootView, id);
      if (locTwoName2 == null) {
        break missingId;
      }

      id = R.id.loc_two_office_hours;
      TextView locTwoOfficeHours = ViewBindings.findChildViewById(rootView, id);
      if (locTwoOfficeHours == null) {
        break missingId;
      }

      id = R.id.loc_two_phone;
      TextView locTwoPhone = ViewBindings.findChildViewById(rootView, id);
      if (locTwoPhone == null) {
        break missingId;
      }

      id = R.id.loc_two_street;
      TextView locTwoStreet = ViewBindings.findChildViewById(rootView, id);
      if (locTwoStreet == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, loc_two2 views before loc_two
      // views; every one is a TextView, so a swapped pair would still compile but fill the wrong
      // fields.
      return new LocationChildTwoBinding((LinearLayout) rootView, locTwo2Name, locTwo2Name2,
          locTwo2OfficeHours, locTwo2Phone, locTwo2Street, locTwoName, locTwoName2,
          locTwoOfficeHours, locTwoPhone, locTwoStreet);
    }
    // Example: if loc_two_phone alone is missing, eight checks pass and the ninth leaves id at
    // R.id.loc_two_phone, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
