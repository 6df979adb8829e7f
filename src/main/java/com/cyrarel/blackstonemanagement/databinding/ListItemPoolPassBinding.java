/*
 * Binds the list_item_pool_pass layout to typed references for a card, a weather icon, and seven
 * text views. The text views cover occupancy, address, hours, status, temperature, project name
 * and weather description. inflate creates the layout and calls bind, which searches for all nine
 * children in a fixed order before constructing the instance. bind may also be used on a view
 * inflated elsewhere, as long as its root is a ConstraintLayout holding these ids.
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

public final class ListItemPoolPassBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot; the other fields are views found beneath it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView currentOccupancy;

  @NonNull
  public final TextView poolAddress;

  @NonNull
  public final TextView poolHours;

  @NonNull
  public final TextView poolStatus;

  @NonNull
  public final TextView poolTemp;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final ImageView weatherIcon;

  private ListItemPoolPassBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView currentOccupancy, @NonNull TextView poolAddress, @NonNull TextView poolHours,
      @NonNull TextView poolStatus, @NonNull TextView poolTemp, @NonNull TextView projectName,
      @NonNull TextView weatherDescription, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.currentOccupancy = currentOccupancy;
    this.poolAddress = poolAddress;
    this.poolHours = poolHours;
    this.poolStatus = poolStatus;
    this.poolTemp = poolTemp;
    this.projectName = projectName;
    this.weatherDescription = weatherDescription;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPoolPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPoolPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root, which bind needs. addView
    // then attaches it when asked, and a null parent at that point throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_pool_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPoolPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Nine lookups run in order, and the first null stops the block. If only weatherIcon is
    // missing, the first eight succeed and id is R.id.weatherIcon when the break is taken.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.currentOccupancy;
      TextView currentOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (currentOccupancy == null) {
        break missingId;
      }

      id = R.id.poolAddress;
      TextView poolAddress = ViewBindings.findChildViewById(rootView, id);
      if (poolAddress == null) {
        break missingId;
      }

      id = R.id.poolHours;
      TextView poolHours = ViewBindings.findChildViewById(rootView, id);
      if (poolHours == null) {
        break missingId;
      }

      id = R.id.poolStatus;
      TextView poolStatus = ViewBindings.findChildViewById(rootView, id);
      if (poolStatus == null) {
        break missingId;
      }

      id = R.id.poolTemp;
      TextView poolTemp = ViewBindings.findChildViewById(rootView, id);
      if (poolTemp == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.weatherDescription;
      TextView weatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescription == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Reached only after all nine views were found. Casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new ListItemPoolPassBinding((ConstraintLayout) rootView, cardView, currentOccupancy,
          poolAddress, poolHours, poolStatus, poolTemp, projectName, weatherDescription,
          weatherIcon);
    }
    // getResourceName turns the leftover id into a readable name, so the NullPointerException
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
