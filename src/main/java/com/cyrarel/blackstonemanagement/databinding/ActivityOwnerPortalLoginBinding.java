/*
 * Binds the views of the activity_owner_portal_login layout to typed fields so callers can use
 * them without looking each one up. Both inflate overloads inflate that layout and pass its root
 * to bind. bind checks each required child ID in turn. It either builds an instance holding every
 * view or throws, naming the first ID it could not find. Once built, an instance never changes:
 * getRoot and the public final fields return the views captured by bind.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Only bind creates instances, through the private constructor, so a caller holding one can rely
 * on all 24 view fields being set.
 */
public final class ActivityOwnerPortalLoginBinding implements ViewBinding {
  /**
   * The same object bind received, held as a LinearLayout after the cast in bind; getRoot returns
   * it directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCheckCode;

  @NonNull
  public final Button bSendEmail1;

  @NonNull
  public final Button bSendEmail2;

  @NonNull
  public final Button bSendPhone1;

  @NonNull
  public final Button bSendPhone2;

  @NonNull
  public final CardView cardLoginSubmit;

  @NonNull
  public final CardView cardLoginWarning;

  @NonNull
  public final CardView cardProject;

  @NonNull
  public final CardView cardUnits;

  @NonNull
  public final EditText eCheckCode;

  @NonNull
  public final LinearLayout llCheckCode;

  @NonNull
  public final LinearLayout llSendEmail1;

  @NonNull
  public final LinearLayout llSendEmail2;

  @NonNull
  public final LinearLayout llSendPhone1;

  @NonNull
  public final LinearLayout llSendPhone2;

  /**
   * Its class comes from the Shimmer library, so the layout element with this ID must be a
   * ShimmerFrameLayout or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout ownerLoginShimmer;

  @NonNull
  public final ScrollView sOwnerPortalLogin;

  @NonNull
  public final TextView vProject;

  @NonNull
  public final TextView vSendEmail1;

  @NonNull
  public final TextView vSendEmail2;

  @NonNull
  public final TextView vSendText1;

  @NonNull
  public final TextView vSendText2;

  @NonNull
  public final TextView vUnit;

  @NonNull
  public final TextView vUpdateInfo;

  /**
   * Arguments are positional and several share a type, such as the five Buttons, so a swapped pair
   * would compile yet bind the wrong views; the order must match the call at the end of bind.
   */
  private ActivityOwnerPortalLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button bCheckCode, @NonNull Button bSendEmail1, @NonNull Button bSendEmail2,
      @NonNull Button bSendPhone1, @NonNull Button bSendPhone2, @NonNull CardView cardLoginSubmit,
      @NonNull CardView cardLoginWarning, @NonNull CardView cardProject,
      @NonNull CardView cardUnits, @NonNull EditText eCheckCode, @NonNull LinearLayout llCheckCode,
      @NonNull LinearLayout llSendEmail1, @NonNull LinearLayout llSendEmail2,
      @NonNull LinearLayout llSendPhone1, @NonNull LinearLayout llSendPhone2,
      @NonNull ShimmerFrameLayout ownerLoginShimmer, @NonNull ScrollView sOwnerPortalLogin,
      @NonNull TextView vProject, @NonNull TextView vSendEmail1, @NonNull TextView vSendEmail2,
      @NonNull TextView vSendText1, @NonNull TextView vSendText2, @NonNull TextView vUnit,
      @NonNull TextView vUpdateInfo) {
    this.rootView = rootView;
    this.bCheckCode = bCheckCode;
    this.bSendEmail1 = bSendEmail1;
    this.bSendEmail2 = bSendEmail2;
    this.bSendPhone1 = bSendPhone1;
    this.bSendPhone2 = bSendPhone2;
    this.cardLoginSubmit = cardLoginSubmit;
    this.cardLoginWarning = cardLoginWarning;
    this.cardProject = cardProject;
    this.cardUnits = cardUnits;
    this.eCheckCode = eCheckCode;
    this.llCheckCode = llCheckCode;
    this.llSendEmail1 = llSendEmail1;
    this.llSendEmail2 = llSendEmail2;
    this.llSendPhone1 = llSendPhone1;
    this.llSendPhone2 = llSendPhone2;
    this.ownerLoginShimmer = ownerLoginShimmer;
    this.sOwnerPortalLogin = sOwnerPortalLogin;
    this.vProject = vProject;
    this.vSendEmail1 = vSendEmail1;
    this.vSendEmail2 = vSendEmail2;
    this.vSendText1 = vSendText1;
    this.vSendText2 = vSendText2;
    this.vUnit = vUnit;
    this.vUpdateInfo = vUpdateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerPortalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerPortalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the layout root that bind needs; parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_owner_portal_login, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the 24 child IDs in the fixed order below and returns a new instance only when every
   * one is found; the first missing ID ends the search.
   */
  @NonNull
  public static ActivityOwnerPortalLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw after it, with id
    // still holding the ID that failed. For example, if bCheckCode is found but bSendEmail1 is
    // not, id is R.id.bSendEmail1 when the block exits.
    missingId: {
      id = R.id.bCheckCode;
      // findChildViewById returns a generic type, so the cast to Button happens at this
      // assignment. A view of another class under this ID throws ClassCastException rather than
      // taking the null path.
      Button bCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (bCheckCode == null) {
        break missingId;
      }

      id = R.id.bSendEmail1;
      Button bSendEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (bSendEmail1 == null) {
        break missingId;
      }

      id = R.id.bSendEmail2;
      Button bSendEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (bSendEmail2 == null) {
        break missingId;
      }

      id = R.id.bSendPhone1;
      Button bSendPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (bSendPhone1 == null) {
        break missingId;
      }

      id = R.id.bSendPhone2;
      Button bSendPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (bSendPhone2 == null) {
        break missingId;
      }

      id = R.id.cardLoginSubmit;
      CardView cardLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cardLoginSubmit == null) {
        break missingId;
      }

      id = R.id.cardLoginWarning;
      CardView cardLoginWarning = ViewBindings.findChildViewById(rootView, id);
      if (cardLoginWarning == null) {
        break missingId;
      }

      id = R.id.cardProject;
      CardView cardProject = ViewBindings.findChildViewById(rootView, id);
      if (cardProject == null) {
        break missingId;
      }

      id = R.id.cardUnits;
      CardView cardUnits = ViewBindings.findChildViewById(rootView, id);
      if (cardUnits == null) {
        break missingId;
      }

      id = R.id.eCheckCode;
      EditText eCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (eCheckCode == null) {
        break missingId;
      }

      id = R.id.llCheckCode;
      LinearLayout llCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (llCheckCode == null) {
        break missingId;
      }

      id = R.id.llSendEmail1;
      LinearLayout llSendEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (llSendEmail1 == null) {
        break missingId;
      }

      id = R.id.llSendEmail2;
      LinearLayout llSendEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (llSendEmail2 == null) {
        break missingId;
      }

      id = R.id.llSendPhone1;
      LinearLayout llSendPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (llSendPhone1 == null) {
        break missingId;
      }

      id = R.id.llSendPhone2;
      LinearLayout llSendPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (llSendPhone2 == null) {
        break missingId;
      }

      id = R.id.ownerLoginShimmer;
      ShimmerFrameLayout ownerLoginShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ownerLoginShimmer == null) {
        break missingId;
      }

      id = R.id.sOwnerPortalLogin;
      ScrollView sOwnerPortalLogin = ViewBindings.findChildViewById(rootView, id);
      if (sOwnerPortalLogin == null) {
        break missingId;
      }

      id = R.id.vProject;
      TextView vProject = ViewBindings.findChildViewById(rootView, id);
      if (vProject == null) {
        break missingId;
      }

      id = R.id.vSendEmail1;
      TextView vSendEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (vSendEmail1 == null) {
        break missingId;
      }

      id = R.id.vSendEmail2;
      TextView vSendEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (vSendEmail2 == null) {
        break missingId;
      }

      id = R.id.vSendText1;
      TextView vSendText1 = ViewBindings.findChildViewById(rootView, id);
      if (vSendText1 == null) {
        break missingId;
      }

      id = R.id.vSendText2;
      TextView vSendText2 = ViewBindings.findChildViewById(rootView, id);
      if (vSendText2 == null) {
        break missingId;
      }

      id = R.id.vUnit;
      TextView vUnit = ViewBindings.findChildViewById(rootView, id);
      if (vUnit == null) {
        break missingId;
      }

      id = R.id.vUpdateInfo;
      TextView vUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateInfo == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // still fails, with ClassCastException, even when every child is present.
      return new ActivityOwnerPortalLoginBinding((LinearLayout) rootView, bCheckCode, bSendEmail1,
          bSendEmail2, bSendPhone1, bSendPhone2, cardLoginSubmit, cardLoginWarning, cardProject,
          cardUnits, eCheckCode, llCheckCode, llSendEmail1, llSendEmail2, llSendPhone1,
          llSendPhone2, ownerLoginShimmer, sOwnerPortalLogin, vProject, vSendEmail1, vSendEmail2,
          vSendText1, vSendText2, vUnit, vUpdateInfo);
    }
    // getResourceName gives the full package:type/entry form, so in the example above the message
    // ends with id/bSendEmail1 and names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null return, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
