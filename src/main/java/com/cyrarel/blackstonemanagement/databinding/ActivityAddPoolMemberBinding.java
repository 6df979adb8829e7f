/*
 * Gives typed access to the nineteen views with ids in the activity_add_pool_member layout under a
 * RelativeLayout root. Besides text, image, button and layout views, these include two Switches,
 * two EditTexts, a ProgressBar and a Toolbar. Both inflate methods build the tree and end in bind,
 * which finds each view once by id in a fixed order. bind returns a binding only when all nineteen
 * are found, so every public field is non-null; otherwise it throws naming the first missing id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityAddPoolMemberBinding implements ViewBinding {
  /**
   * Private, reached through getRoot; all public fields are views found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the platform android.widget.Switch; a view at this id that is not one makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final Switch agreeSwitch;

  @NonNull
  public final LinearLayout agreeSwitchLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMemberPhoto;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView memberPhotoDesc;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView rentPropertyInfo;

  @NonNull
  public final Switch rentalSwitch;

  @NonNull
  public final Button selectImageButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar submitButtonProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tranferPrev;

  /**
   * Parameters follow the order of the lookups in bind; only bind calls this, after every view has
   * passed its null check.
   */
  private ActivityAddPoolMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch agreeSwitch, @NonNull LinearLayout agreeSwitchLayout,
      @NonNull LinearLayout buttonLayout, @NonNull EditText email, @NonNull TextView errorText,
      @NonNull TextView formTitle, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutMemberPhoto, @NonNull LinearLayout layoutName,
      @NonNull ImageView memberImage, @NonNull TextView memberPhotoDesc, @NonNull EditText name,
      @NonNull TextView rentPropertyInfo, @NonNull Switch rentalSwitch,
      @NonNull Button selectImageButton, @NonNull Button submitButton,
      @NonNull ProgressBar submitButtonProgress, @NonNull Toolbar toolbar,
      @NonNull TextView tranferPrev) {
    this.rootView = rootView;
    this.agreeSwitch = agreeSwitch;
    this.agreeSwitchLayout = agreeSwitchLayout;
    this.buttonLayout = buttonLayout;
    this.email = email;
    this.errorText = errorText;
    this.formTitle = formTitle;
    this.layoutEmail = layoutEmail;
    this.layoutMemberPhoto = layoutMemberPhoto;
    this.layoutName = layoutName;
    this.memberImage = memberImage;
    this.memberPhotoDesc = memberPhotoDesc;
    this.name = name;
    this.rentPropertyInfo = rentPropertyInfo;
    this.rentalSwitch = rentalSwitch;
    this.selectImageButton = selectImageButton;
    this.submitButton = submitButton;
    this.submitButtonProgress = submitButtonProgress;
    this.toolbar = toolbar;
    this.tranferPrev = tranferPrev;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPoolMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPoolMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes in with false so it can supply layout params without the inflater attaching. The
    // explicit addView below then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_pool_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPoolMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so it still holds the missing view's id when the block is
      // left. With both name and toolbar absent, name is reported because it is checked first.
      id = R.id.agreeSwitch;
      // The implicit cast to the declared type throws ClassCastException if the view at this id is
      // of another class; only absence gives null.
      Switch agreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agreeSwitch == null) {
        break missingId;
      }

      id = R.id.agreeSwitchLayout;
      LinearLayout agreeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeSwitchLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutMemberPhoto;
      LinearLayout layoutMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberPhoto == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.memberImage;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.memberPhotoDesc;
      TextView memberPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberPhotoDesc == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rentPropertyInfo;
      TextView rentPropertyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rentPropertyInfo == null) {
        break missingId;
      }

      id = R.id.rentalSwitch;
      Switch rentalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rentalSwitch == null) {
        break missingId;
      }

      id = R.id.selectImageButton;
      Button selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonProgress;
      // The ProgressBar is bound like any other view and must be in the tree even when hidden,
      // since bind does not look at visibility.
      ProgressBar submitButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Must be the androidx.appcompat Toolbar; a platform Toolbar at this id fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tranferPrev;
      TextView tranferPrev = ViewBindings.findChildViewById(rootView, id);
      if (tranferPrev == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAddPoolMemberBinding((RelativeLayout) rootView, agreeSwitch,
          agreeSwitchLayout, buttonLayout, email, errorText, formTitle, layoutEmail,
          layoutMemberPhoto, layoutName, memberImage, memberPhotoDesc, name, rentPropertyInfo,
          rentalSwitch, selectImageButton, submitButton, submitButtonProgress, toolbar, tranferPrev);
    }
    // getResourceName gives the id's full name, so the message points at the layout entry rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that no binding exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
