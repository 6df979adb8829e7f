/*
 * Binds an amenity room row: a LinearLayout root holding an image and five text views for rate,
 * rate type, deposit, name and size. inflate builds the row and calls bind. bind finds the six
 * children by ID in order and returns a fully populated binding, or throws naming the first ID it
 * could not find.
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

public final class ListItemAmenityRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here it is final and set only from a successful lookup, so it is
   * non-null for the binding's lifetime.
   */
  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateType;

  @NonNull
  public final TextView roomDeposit;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomSize;

  private ListItemAmenityRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView rate,
      @NonNull TextView rateType, @NonNull TextView roomDeposit, @NonNull ImageView roomImage,
      @NonNull TextView roomName, @NonNull TextView roomSize) {
    this.rootView = rootView;
    this.rate = rate;
    this.rateType = rateType;
    this.roomDeposit = roomDeposit;
    this.roomImage = roomImage;
    this.roomName = roomName;
    this.roomSize = roomSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAmenityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAmenityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout as the returned view passed to bind.
    View root = inflater.inflate(R.layout.list_item_amenity_room, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAmenityRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run rate, rateType, roomDeposit, roomImage, roomName, roomSize and stop at the first
    // null. If roomImage and roomSize are both absent, the message names roomImage.
    missingId: {
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rateType;
      TextView rateType = ViewBindings.findChildViewById(rootView, id);
      if (rateType == null) {
        break missingId;
      }

      id = R.id.roomDeposit;
      TextView roomDeposit = ViewBindings.findChildViewById(rootView, id);
      if (roomDeposit == null) {
        break missingId;
      }

      id = R.id.roomImage;
      ImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.roomSize;
      TextView roomSize = ViewBindings.findChildViewById(rootView, id);
      if (roomSize == null) {
        break missingId;
      }

      // All six children exist here; rootView must be a LinearLayout or the cast throws.
      return new ListItemAmenityRoomBinding((LinearLayout) rootView, rate, rateType, roomDeposit,
          roomImage, roomName, roomSize);
    }
    // Resolves the failing ID to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
