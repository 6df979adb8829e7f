/*
 * Wraps the my_listing_items layout, exposing its edit and hide buttons, image and three text
 * views as final fields. Callers get an instance from one of the inflate overloads, which build
 * the view tree and pass it to bind, or from bind alone on an already inflated root. bind either
 * finds every required child and builds the binding, or throws naming the first absent id.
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

public final class MyListingItemsBinding implements ViewBinding {
  /**
   * Held as the LinearLayout root; bind casts the given view to that type, so it must be the
   * layout's root and not a child of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final Button buttonHide;

  @NonNull
  public final TextView myItemDescription;

  @NonNull
  public final ImageView myItemImage;

  @NonNull
  public final TextView myItemPrice;

  @NonNull
  public final TextView myItemTitle;

  private MyListingItemsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonEdit,
      @NonNull Button buttonHide, @NonNull TextView myItemDescription,
      @NonNull ImageView myItemImage, @NonNull TextView myItemPrice,
      @NonNull TextView myItemTitle) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.buttonHide = buttonHide;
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
  public static MyListingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attachToParent false; the root keeps no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path into bind; a true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.my_listing_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each lookup overwrites id before testing, so after a break id is the one that failed: with
    // buttonEdit and buttonHide present but myItemDescription absent, the exception names
    // myItemDescription and the later three are never searched.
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

      return new MyListingItemsBinding((LinearLayout) rootView, buttonEdit, buttonHide,
          myItemDescription, myItemImage, myItemPrice, myItemTitle);
    }
    // Reached only through a break; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
