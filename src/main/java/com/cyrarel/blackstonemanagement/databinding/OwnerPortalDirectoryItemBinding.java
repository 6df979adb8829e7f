/*
 * Binds the owner_portal_directory_item layout: four text views and one image view under a
 * RelativeLayout root. Callers reach bind through either inflate overload or directly with an
 * inflated root; bind checks the five children in field order, and only when all are found does it
 * build an instance, so no public field is ever null.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class OwnerPortalDirectoryItemBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout, the view to add to a list or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vItemAddress;

  @NonNull
  public final TextView vItemEmail;

  @NonNull
  public final ImageView vItemImage;

  @NonNull
  public final TextView vItemName;

  @NonNull
  public final TextView vItemPhone;

  private OwnerPortalDirectoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vItemAddress, @NonNull TextView vItemEmail, @NonNull ImageView vItemImage,
      @NonNull TextView vItemName, @NonNull TextView vItemPhone) {
    this.rootView = rootView;
    this.vItemAddress = vItemAddress;
    this.vItemEmail = vItemEmail;
    this.vItemImage = vItemImage;
    this.vItemName = vItemName;
    this.vItemPhone = vItemPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerPortalDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerPortalDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching below means bind always gets the inflated root;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.owner_portal_directory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerPortalDirectoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // With vItemAddress and vItemEmail found but vItemImage missing, id is R.id.vItemImage at the
    // break and vItemName and vItemPhone are not looked up.
    missingId: {
      id = R.id.vItemAddress;
      TextView vItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (vItemAddress == null) {
        break missingId;
      }

      id = R.id.vItemEmail;
      TextView vItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (vItemEmail == null) {
        break missingId;
      }

      id = R.id.vItemImage;
      ImageView vItemImage = ViewBindings.findChildViewById(rootView, id);
      if (vItemImage == null) {
        break missingId;
      }

      id = R.id.vItemName;
      TextView vItemName = ViewBindings.findChildViewById(rootView, id);
      if (vItemName == null) {
        break missingId;
      }

      id = R.id.vItemPhone;
      TextView vItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (vItemPhone == null) {
        break missingId;
      }

      return new OwnerPortalDirectoryItemBinding((RelativeLayout) rootView, vItemAddress,
          vItemEmail, vItemImage, vItemName, vItemPhone);
    }
    // Only a break reaches here; a full set of views returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
