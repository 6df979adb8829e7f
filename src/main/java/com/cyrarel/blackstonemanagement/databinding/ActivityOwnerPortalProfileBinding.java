/*
 * Binds the views of the activity_owner_portal_profile layout to typed fields. These cover its
 * text inputs, two Spinner fields, switches, image, toolbar and progress views. Both inflate
 * overloads inflate that layout and pass its root to bind. bind checks the 34 required child IDs
 * in a fixed order and either builds an instance holding them all or throws, naming the first ID
 * not found. Once built, an instance never changes: getRoot and each public final field return the
 * views captured by bind.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind via the private constructor, so every one of the 34 view fields is
 * set when a caller receives it.
 */
public final class ActivityOwnerPortalProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout after the cast there; getRoot returns this
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardProject;

  @NonNull
  public final CardView cardProject2;

  @NonNull
  public final CardView cardProject3;

  @NonNull
  public final CardView cardProject4;

  /**
   * The one field whose name differs from its ID: it is filled from R.id.design_bottom_sheet, so
   * searching the layout for designBottomSheet will not find it.
   */
  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final EditText eProfileAddr1;

  @NonNull
  public final EditText eProfileAddr2;

  @NonNull
  public final EditText eProfileCity;

  @NonNull
  public final EditText eProfileEmail;

  @NonNull
  public final EditText eProfileFirstName;

  @NonNull
  public final EditText eProfileLastName;

  @NonNull
  public final EditText eProfilePhone;

  /**
   * A Spinner, unlike the EditText fields around it, so its value is read through Spinner methods
   * such as getSelectedItem, not getText.
   */
  @NonNull
  public final Spinner eProfileState;

  @NonNull
  public final EditText eProfileZip;

  @NonNull
  public final EditText ePropertyAddr;

  @NonNull
  public final EditText ePropertyCity;

  /**
   * Also a Spinner, so the same reading rule as for eProfileState applies.
   */
  @NonNull
  public final Spinner ePropertyState;

  @NonNull
  public final EditText ePropertyZip;

  /**
   * An EditText under its own ID, a separate view from the eProfileState Spinner, so each is
   * looked up and held independently.
   */
  @NonNull
  public final EditText eeProfileState;

  @NonNull
  public final EditText eePropertyState;

  @NonNull
  public final ImageView iOwnerProfile;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ScrollView profileDetailsForm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Its class comes from the Shimmer library, so the element under this ID must be a
   * ShimmerFrameLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOwnerImage;

  @NonNull
  public final TextView titleCardMyAccount;

  /**
   * Typed as the AppCompat Toolbar, not android.widget.Toolbar, so the layout element must be the
   * AppCompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The three switch fields use SwitchCompat, so the elements under their IDs must be that
   * AppCompat class or a subclass.
   */
  @NonNull
  public final SwitchCompat vProfileEmailToggle;

  @NonNull
  public final TextView vProfileImageEdit;

  @NonNull
  public final SwitchCompat vProfileImageToggle;

  @NonNull
  public final SwitchCompat vProfilePhoneToggle;

  /**
   * Positional, with many arguments of the same type, such as thirteen EditTexts, so swapping two
   * would compile but bind the wrong views; the order must match the call at the end of bind.
   */
  private ActivityOwnerPortalProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardProject, @NonNull CardView cardProject2, @NonNull CardView cardProject3,
      @NonNull CardView cardProject4, @NonNull FrameLayout designBottomSheet,
      @NonNull EditText eProfileAddr1, @NonNull EditText eProfileAddr2, @NonNull EditText eProfileCity,
      @NonNull EditText eProfileEmail, @NonNull EditText eProfileFirstName,
      @NonNull EditText eProfileLastName, @NonNull EditText eProfilePhone,
      @NonNull Spinner eProfileState, @NonNull EditText eProfileZip,
      @NonNull EditText ePropertyAddr, @NonNull EditText ePropertyCity,
      @NonNull Spinner ePropertyState, @NonNull EditText ePropertyZip,
      @NonNull EditText eeProfileState, @NonNull EditText eePropertyState,
      @NonNull ImageView iOwnerProfile, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull ScrollView profileDetailsForm, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressContainer, @NonNull ShimmerFrameLayout shimmerOwnerImage,
      @NonNull TextView titleCardMyAccount, @NonNull Toolbar toolbar,
      @NonNull SwitchCompat vProfileEmailToggle, @NonNull TextView vProfileImageEdit,
      @NonNull SwitchCompat vProfileImageToggle, @NonNull SwitchCompat vProfilePhoneToggle) {
    this.rootView = rootView;
    this.cardProject = cardProject;
    this.cardProject2 = cardProject2;
    this.cardProject3 = cardProject3;
    this.cardProject4 = cardProject4;
    this.designBottomSheet = designBottomSheet;
    this.eProfileAddr1 = eProfileAddr1;
    this.eProfileAddr2 = eProfileAddr2;
    this.eProfileCity = eProfileCity;
    this.eProfileEmail = eProfileEmail;
    this.eProfileFirstName = eProfileFirstName;
    this.eProfileLastName = eProfileLastName;
    this.eProfilePhone = eProfilePhone;
    this.eProfileState = eProfileState;
    this.eProfileZip = eProfileZip;
    this.ePropertyAddr = ePropertyAddr;
    this.ePropertyCity = ePropertyCity;
    this.ePropertyState = ePropertyState;
    this.ePropertyZip = ePropertyZip;
    this.eeProfileState = eeProfileState;
    this.eePropertyState = eePropertyState;
    this.iOwnerProfile = iOwnerProfile;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.profileDetailsForm = profileDetailsForm;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.shimmerOwnerImage = shimmerOwnerImage;
    this.titleCardMyAccount = titleCardMyAccount;
    this.toolbar = toolbar;
    this.vProfileEmailToggle = vProfileEmailToggle;
    this.vProfileImageEdit = vProfileImageEdit;
    this.vProfileImageToggle = vProfileImageToggle;
    this.vProfilePhoneToggle = vProfilePhoneToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root with no lookup, the same object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityOwnerPortalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerPortalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return parent rather than the
    // layout root that bind needs; parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_owner_portal_profile, parent, false);
    // Attachment is done here by hand, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerPortalProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each break leaves this labeled block, skipping the return, and reaches the throw with id
    // still set to the failed lookup. For example, if the four card views are found but
    // design_bottom_sheet is not, id equals R.id.design_bottom_sheet there.
    missingId: {
      id = R.id.cardProject;
      CardView cardProject = ViewBindings.findChildViewById(rootView, id);
      if (cardProject == null) {
        break missingId;
      }

      id = R.id.cardProject2;
      CardView cardProject2 = ViewBindings.findChildViewById(rootView, id);
      if (cardProject2 == null) {
        break missingId;
      }

      id = R.id.cardProject3;
      CardView cardProject3 = ViewBindings.findChildViewById(rootView, id);
      if (cardProject3 == null) {
        break missingId;
      }

      id = R.id.cardProject4;
      CardView cardProject4 = ViewBindings.findChildViewById(rootView, id);
      if (cardProject4 == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.eProfileAddr1;
      EditText eProfileAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (eProfileAddr1 == null) {
        break missingId;
      }

      id = R.id.eProfileAddr2;
      EditText eProfileAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (eProfileAddr2 == null) {
        break missingId;
      }

      id = R.id.eProfileCity;
      EditText eProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (eProfileCity == null) {
        break missingId;
      }

      id = R.id.eProfileEmail;
      EditText eProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (eProfileEmail == null) {
        break missingId;
      }

      id = R.id.eProfileFirstName;
      EditText eProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (eProfileFirstName == null) {
        break missingId;
      }

      id = R.id.eProfileLastName;
      EditText eProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (eProfileLastName == null) {
        break missingId;
      }

      id = R.id.eProfilePhone;
      EditText eProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (eProfilePhone == null) {
        break missingId;
      }

      id = R.id.eProfileState;
      // The generic result is cast at this assignment, so a non-Spinner view under this ID throws
      // ClassCastException instead of taking the null path.
      Spinner eProfileState = ViewBindings.findChildViewById(rootView, id);
      if (eProfileState == null) {
        break missingId;
      }

      id = R.id.eProfileZip;
      EditText eProfileZip = ViewBindings.findChildViewById(rootView, id);
      if (eProfileZip == null) {
        break missingId;
      }

      id = R.id.ePropertyAddr;
      EditText ePropertyAddr = ViewBindings.findChildViewById(rootView, id);
      if (ePropertyAddr == null) {
        break missingId;
      }

      id = R.id.ePropertyCity;
      EditText ePropertyCity = ViewBindings.findChildViewById(rootView, id);
      if (ePropertyCity == null) {
        break missingId;
      }

      id = R.id.ePropertyState;
      Spinner ePropertyState = ViewBindings.findChildViewById(rootView, id);
      if (ePropertyState == null) {
        break missingId;
      }

      id = R.id.ePropertyZip;
      EditText ePropertyZip = ViewBindings.findChildViewById(rootView, id);
      if (ePropertyZip == null) {
        break missingId;
      }

      id = R.id.eeProfileState;
      EditText eeProfileState = ViewBindings.findChildViewById(rootView, id);
      if (eeProfileState == null) {
        break missingId;
      }

      id = R.id.eePropertyState;
      EditText eePropertyState = ViewBindings.findChildViewById(rootView, id);
      if (eePropertyState == null) {
        break missingId;
      }

      id = R.id.iOwnerProfile;
      ImageView iOwnerProfile = ViewBindings.findChildViewById(rootView, id);
      if (iOwnerProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.profileDetailsForm;
      ScrollView profileDetailsForm = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsForm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.shimmerOwnerImage;
      ShimmerFrameLayout shimmerOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOwnerImage == null) {
        break missingId;
      }

      id = R.id.titleCardMyAccount;
      TextView titleCardMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleCardMyAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same generic cast: an android.widget.Toolbar under this ID is not the AppCompat type and
      // would throw ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vProfileEmailToggle;
      SwitchCompat vProfileEmailToggle = ViewBindings.findChildViewById(rootView, id);
      if (vProfileEmailToggle == null) {
        break missingId;
      }

      id = R.id.vProfileImageEdit;
      TextView vProfileImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (vProfileImageEdit == null) {
        break missingId;
      }

      id = R.id.vProfileImageToggle;
      SwitchCompat vProfileImageToggle = ViewBindings.findChildViewById(rootView, id);
      if (vProfileImageToggle == null) {
        break missingId;
      }

      id = R.id.vProfilePhoneToggle;
      SwitchCompat vProfilePhoneToggle = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhoneToggle == null) {
        break missingId;
      }

      // The root is cast only after all 34 lookups pass, so a root that is not a LinearLayout
      // still throws ClassCastException even when every child exists.
      return new ActivityOwnerPortalProfileBinding((LinearLayout) rootView, cardProject,
          cardProject2, cardProject3, cardProject4, designBottomSheet, eProfileAddr1, eProfileAddr2,
          eProfileCity, eProfileEmail, eProfileFirstName, eProfileLastName, eProfilePhone,
          eProfileState, eProfileZip, ePropertyAddr, ePropertyCity, ePropertyState, ePropertyZip,
          eeProfileState, eePropertyState, iOwnerProfile, linearLayout2, linearLayout3,
          linearLayout4, profileDetailsForm, progressBar, progressContainer, shimmerOwnerImage,
          titleCardMyAccount, toolbar, vProfileEmailToggle, vProfileImageEdit, vProfileImageToggle,
          vProfilePhoneToggle);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends with id/design_bottom_sheet, the layout's own spelling rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, so no caller ever holds a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
