/*
 * Binds the activity_pool_member_details layout, rooted in a LinearLayout, to eleven typed views:
 * five text views, two nested LinearLayouts, two image views, a progress bar and an AppCompat
 * Toolbar. inflate builds the tree and passes the root to bind, which resolves each id in
 * declaration order. The first missing id stops the lookups and is named in a
 * NullPointerException, so a returned instance has all eleven fields set. The instance only holds
 * references and has no behaviour of its own beyond getRoot.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityPoolMemberDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePhoto;

  @NonNull
  public final LinearLayout memberDetailsLayout;

  @NonNull
  public final ImageView memberPhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView regStatus;

  /**
   * Typed as a LinearLayout rather than a Button, so the layout element with this id must be a
   * LinearLayout or a subclass, or bind fails at the assignment with a ClassCastException.
   */
  @NonNull
  public final LinearLayout removeBtn;

  @NonNull
  public final ImageView removeBtnLoader;

  @NonNull
  public final TextView removeMemberText;

  /**
   * Typed as a TextView, so a Button or any other TextView subclass in the layout still binds,
   * since the lookup only needs the view to be assignable to TextView.
   */
  @NonNull
  public final TextView savePhotoButton;

  @NonNull
  public final TextView tenantName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPoolMemberDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePhoto, @NonNull LinearLayout memberDetailsLayout,
      @NonNull ImageView memberPhoto, @NonNull ProgressBar progressBar,
      @NonNull TextView regStatus, @NonNull LinearLayout removeBtn,
      @NonNull ImageView removeBtnLoader, @NonNull TextView removeMemberText,
      @NonNull TextView savePhotoButton, @NonNull TextView tenantName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changePhoto = changePhoto;
    this.memberDetailsLayout = memberDetailsLayout;
    this.memberPhoto = memberPhoto;
    this.progressBar = progressBar;
    this.regStatus = regStatus;
    this.removeBtn = removeBtn;
    this.removeBtnLoader = removeBtnLoader;
    this.removeMemberText = removeMemberText;
    this.savePhotoButton = savePhotoButton;
    this.tenantName = tenantName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place getRoot() in
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here because attachToRoot is false; the
    // explicit addView below attaches the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pool_member_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolMemberDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If memberPhoto and removeBtnLoader are both absent, the lookup stops at memberPhoto because
    // it comes first, so only memberPhoto is reported, and the second gap shows up only after the
    // first is resolved.
    missingId: {
      id = R.id.changePhoto;
      TextView changePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.memberDetailsLayout;
      LinearLayout memberDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailsLayout == null) {
        break missingId;
      }

      id = R.id.memberPhoto;
      ImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.regStatus;
      TextView regStatus = ViewBindings.findChildViewById(rootView, id);
      if (regStatus == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      LinearLayout removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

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

      id = R.id.savePhotoButton;
      TextView savePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (savePhotoButton == null) {
        break missingId;
      }

      id = R.id.tenantName;
      TextView tenantName = ViewBindings.findChildViewById(rootView, id);
      if (tenantName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly; removeMemberText, savePhotoButton
      // and tenantName are all TextViews, so swapping two of them would compile yet bind the wrong
      // views.
      return new ActivityPoolMemberDetailsBinding((LinearLayout) rootView, changePhoto,
          memberDetailsLayout, memberPhoto, progressBar, regStatus, removeBtn, removeBtnLoader,
          removeMemberText, savePhotoButton, tenantName, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
