/*
 * Binds the activity_owner_portal layout, a LinearLayout root, to eighteen typed views: a payment
 * button, six cards, an image, a unit spinner, a shimmer placeholder and eight text views. inflate
 * creates the tree without letting the inflater attach it, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each view by id in the same order as the constructor's
 * parameters and stops at the first one missing. One absent view therefore makes the whole binding
 * fail with a NullPointerException rather than leaving a field null.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityOwnerPortalBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bOwnerMakePayment;

  @NonNull
  public final CardView cardAccessCodes;

  @NonNull
  public final CardView cardDirectory;

  @NonNull
  public final CardView cardFeatures;

  @NonNull
  public final CardView cardMyAccount;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final CardView cardProject;

  @NonNull
  public final ImageView iOwnerProfile;

  @NonNull
  public final Spinner sUnits;

  @NonNull
  public final ShimmerFrameLayout shimmerOwnerProfile;

  @NonNull
  public final TextView titleAccessCodes;

  @NonNull
  public final TextView titleCardMyAccount;

  @NonNull
  public final TextView titleEditProfile;

  @NonNull
  public final TextView titleFeatures;

  @NonNull
  public final TextView titleViewDirectory;

  @NonNull
  public final TextView vOwnerPortalAccNumber;

  @NonNull
  public final TextView vPortalOwnerName;

  @NonNull
  public final TextView vPortalUnitAddress;

  /**
   * Private so that a binding can only come from bind, which passes only non-null views it found
   * by id from rootView.
   */
  private ActivityOwnerPortalBinding(@NonNull LinearLayout rootView,
      @NonNull Button bOwnerMakePayment, @NonNull CardView cardAccessCodes,
      @NonNull CardView cardDirectory, @NonNull CardView cardFeatures,
      @NonNull CardView cardMyAccount, @NonNull CardView cardProfile, @NonNull CardView cardProject,
      @NonNull ImageView iOwnerProfile, @NonNull Spinner sUnits,
      @NonNull ShimmerFrameLayout shimmerOwnerProfile, @NonNull TextView titleAccessCodes,
      @NonNull TextView titleCardMyAccount, @NonNull TextView titleEditProfile,
      @NonNull TextView titleFeatures, @NonNull TextView titleViewDirectory,
      @NonNull TextView vOwnerPortalAccNumber, @NonNull TextView vPortalOwnerName,
      @NonNull TextView vPortalUnitAddress) {
    this.rootView = rootView;
    this.bOwnerMakePayment = bOwnerMakePayment;
    this.cardAccessCodes = cardAccessCodes;
    this.cardDirectory = cardDirectory;
    this.cardFeatures = cardFeatures;
    this.cardMyAccount = cardMyAccount;
    this.cardProfile = cardProfile;
    this.cardProject = cardProject;
    this.iOwnerProfile = iOwnerProfile;
    this.sUnits = sUnits;
    this.shimmerOwnerProfile = shimmerOwnerProfile;
    this.titleAccessCodes = titleAccessCodes;
    this.titleCardMyAccount = titleCardMyAccount;
    this.titleEditProfile = titleEditProfile;
    this.titleFeatures = titleFeatures;
    this.titleViewDirectory = titleViewDirectory;
    this.vOwnerPortalAccNumber = vOwnerPortalAccNumber;
    this.vPortalOwnerName = vPortalOwnerName;
    this.vPortalUnitAddress = vPortalUnitAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind. Adding it to a parent or showing it is
    // left to the caller.
    return rootView;
  }

  @NonNull
  public static ActivityOwnerPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: a null parent gives the inflater no parent from which to create
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent, and a given parent still supplies layout params. addView below needs a non-null
    // parent whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_owner_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerPortalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    // The labeled block ends in a return, so the code after it runs only when a break leaves the
    // block early.
    missingId: {
      id = R.id.bOwnerMakePayment;
      Button bOwnerMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (bOwnerMakePayment == null) {
        break missingId;
      }

      id = R.id.cardAccessCodes;
      CardView cardAccessCodes = ViewBindings.findChildViewById(rootView, id);
      if (cardAccessCodes == null) {
        break missingId;
      }

      id = R.id.cardDirectory;
      CardView cardDirectory = ViewBindings.findChildViewById(rootView, id);
      if (cardDirectory == null) {
        break missingId;
      }

      id = R.id.cardFeatures;
      CardView cardFeatures = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatures == null) {
        break missingId;
      }

      id = R.id.cardMyAccount;
      CardView cardMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardMyAccount == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.cardProject;
      CardView cardProject = ViewBindings.findChildViewById(rootView, id);
      if (cardProject == null) {
        break missingId;
      }

      id = R.id.iOwnerProfile;
      ImageView iOwnerProfile = ViewBindings.findChildViewById(rootView, id);
      if (iOwnerProfile == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts its result to Spinner. A view of
      // another class with this id fails here with ClassCastException instead of reaching the null
      // check.
      id = R.id.sUnits;
      Spinner sUnits = ViewBindings.findChildViewById(rootView, id);
      if (sUnits == null) {
        break missingId;
      }

      id = R.id.shimmerOwnerProfile;
      ShimmerFrameLayout shimmerOwnerProfile = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOwnerProfile == null) {
        break missingId;
      }

      id = R.id.titleAccessCodes;
      TextView titleAccessCodes = ViewBindings.findChildViewById(rootView, id);
      if (titleAccessCodes == null) {
        break missingId;
      }

      id = R.id.titleCardMyAccount;
      TextView titleCardMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleCardMyAccount == null) {
        break missingId;
      }

      id = R.id.titleEditProfile;
      TextView titleEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleEditProfile == null) {
        break missingId;
      }

      id = R.id.titleFeatures;
      TextView titleFeatures = ViewBindings.findChildViewById(rootView, id);
      if (titleFeatures == null) {
        break missingId;
      }

      id = R.id.titleViewDirectory;
      TextView titleViewDirectory = ViewBindings.findChildViewById(rootView, id);
      if (titleViewDirectory == null) {
        break missingId;
      }

      id = R.id.vOwnerPortalAccNumber;
      TextView vOwnerPortalAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (vOwnerPortalAccNumber == null) {
        break missingId;
      }

      id = R.id.vPortalOwnerName;
      TextView vPortalOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (vPortalOwnerName == null) {
        break missingId;
      }

      id = R.id.vPortalUnitAddress;
      TextView vPortalUnitAddress = ViewBindings.findChildViewById(rootView, id);
      if (vPortalUnitAddress == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several CardView and
      // TextView arguments sit side by side, so a swap would still compile but bind fields to the
      // wrong views. The cast assumes a LinearLayout root.
      return new ActivityOwnerPortalBinding((LinearLayout) rootView, bOwnerMakePayment,
          cardAccessCodes, cardDirectory, cardFeatures, cardMyAccount, cardProfile, cardProject,
          iOwnerProfile, sUnits, shimmerOwnerProfile, titleAccessCodes, titleCardMyAccount,
          titleEditProfile, titleFeatures, titleViewDirectory, vOwnerPortalAccNumber,
          vPortalOwnerName, vPortalUnitAddress);
    }
    // id holds the lookup that failed. If the first nine views are found but shimmerOwnerProfile
    // is not, id is R.id.shimmerOwnerProfile, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
