/*
 * Binds the list_item_my_sell layout, rooted at a LinearLayout, to typed references for three
 * buttons, an image, and title, price and description text views. Callers get an instance from an
 * inflate overload or from bind on an existing view. In both cases bind looks up all seven
 * children before the instance exists, and the fields are final.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ListItemMySellBinding implements ViewBinding {
  /**
   * LinearLayout root, exposed through getRoot for adding the row to a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final Button buttonHide;

  @NonNull
  public final Button buttonMarkAsSold;

  @NonNull
  public final TextView myItemDescription;

  @NonNull
  public final ImageView myItemImage;

  @NonNull
  public final TextView myItemPrice;

  @NonNull
  public final TextView myItemTitle;

  private ListItemMySellBinding(@NonNull LinearLayout rootView, @NonNull Button buttonEdit,
      @NonNull Button buttonHide, @NonNull Button buttonMarkAsSold,
      @NonNull TextView myItemDescription, @NonNull ImageView myItemImage,
      @NonNull TextView myItemPrice, @NonNull TextView myItemTitle) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.buttonHide = buttonHide;
    this.buttonMarkAsSold = buttonMarkAsSold;
    this.myItemDescription = myItemDescription;
    this.myItemImage = myItemImage;
    this.myItemPrice = myItemPrice;
    this.myItemTitle = myItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, so the return value
    // here is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.list_item_my_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMySellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order the fields are declared. When buttonEdit is found but buttonHide is
    // not, id is R.id.buttonHide at the break and none of the later five views are searched.
    missingId: {
      id = R.id.buttonEdit;
      Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonHide;
      Button buttonHide = ViewBindings.findChildViewById(rootView, id);
      if (buttonHide == null) {
        break missingId;
      }

      id = R.id.buttonMarkAsSold;
      Button buttonMarkAsSold = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkAsSold == null) {
        break missingId;
      }

      id = R.id.myItemDescription;
      TextView myItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (myItemDescription == null) {
        break missingId;
      }

      id = R.id.myItemImage;
      ImageView myItemImage = ViewBindings.findChildViewById(rootView, id);
      if (myItemImage == null) {
        break missingId;
      }

      id = R.id.myItemPrice;
      TextView myItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (myItemPrice == null) {
        break missingId;
      }

      id = R.id.myItemTitle;
      TextView myItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (myItemTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root has another type, even
      // after all children were found.
      return new ListItemMySellBinding((LinearLayout) rootView, buttonEdit, buttonHide,
          buttonMarkAsSold, myItemDescription, myItemImage, myItemPrice, myItemTitle);
    }
    // Builds the message from the resource name of the id left by the break, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
