/*
 * Binds the custom_button_with_loader layout, an ImageView and a TextView, by placing them
 * straight into a container the caller supplies. inflate requires that container, attaches the
 * inflated views to it, then binds the container itself. As a result getRoot returns the caller's
 * container, not a newly built view. bind finds both children by id and fails on the first one
 * that is absent.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class CustomButtonWithLoaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView removeBtnLoader;

  @NonNull
  public final TextView removeMemberText;

  private CustomButtonWithLoaderBinding(@NonNull View rootView,
      @NonNull ImageView removeBtnLoader, @NonNull TextView removeMemberText) {
    this.rootView = rootView;
    this.removeBtnLoader = removeBtnLoader;
    this.removeMemberText = removeMemberText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonWithLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form: the views need somewhere to go, so a null parent is rejected at
    // once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and returns that parent, so its
    // result is dropped and parent is passed to bind directly.
    inflater.inflate(R.layout.custom_button_with_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomButtonWithLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.removeBtnLoader;
      ImageView removeBtnLoader = ViewBindings.findChildViewById(rootView, id);
      if (removeBtnLoader == null) {
        break missingId;
      }

      id = R.id.removeMemberText;
      TextView removeMemberText = ViewBindings.findChildViewById(rootView, id);
      if (removeMemberText == null) {
        break missingId;
      }

      // rootView is stored uncast because here it is whatever container the caller passed, not a
      // fixed layout type.
      return new CustomButtonWithLoaderBinding(rootView, removeBtnLoader, removeMemberText);
    }
    // The message names the first id not found, checked in the order removeBtnLoader then
    // removeMemberText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
