/*
 * Wraps the activity_home_view layout so callers reach its twenty-seven widgets through typed
 * final fields instead of repeated findViewById calls. A caller either inflates the layout with
 * one of the two inflate overloads or passes an existing view tree to bind. Both paths end in
 * bind, which looks up every required id under the root in a fixed order and only then calls the
 * private constructor. If any lookup fails, no binding is returned and a NullPointerException
 * names the missing id, so a live instance holds a non-null reference in every field.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityHomeViewBinding implements ViewBinding {
  /**
   * The layout's top-level ScrollView, kept private and exposed only through getRoot as the view a
   * caller attaches to the screen.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView association;

  @NonNull
  public final Button bMainAllNews;

  @NonNull
  public final Button bMainBtnReadMore;

  /**
   * Typed as plain View, so whatever widget class carries black_overlay in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View blackOverlay;

  @NonNull
  public final FrameLayout bottomSection;

  @NonNull
  public final TextView changeEmailPassword;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout dashboardview;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView findingThe;

  @NonNull
  public final Button getCode;

  @NonNull
  public final LinearLayout initialView;

  @NonNull
  public final RelativeLayout layoutMain1;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginLater;

  @NonNull
  public final TextView loginLater2;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayout otpview;

  @NonNull
  public final TextView realEstate;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView sessionCodeTextView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView vFaq1;

  @NonNull
  public final TextView vMainFeaturedNews;

  @NonNull
  public final ImageView vMainFeaturedNewsImage;

  /**
   * Private so instances only come from bind, which has already checked that each argument is
   * non-null. The parameter order must match the argument order in bind's return statement; many
   * neighbours share a type, such as the eleven TextViews, so a swap would still compile.
   */
  private ActivityHomeViewBinding(@NonNull ScrollView rootView, @NonNull TextView association,
      @NonNull Button bMainAllNews, @NonNull Button bMainBtnReadMore, @NonNull View blackOverlay,
      @NonNull FrameLayout bottomSection, @NonNull TextView changeEmailPassword,
      @NonNull EditText codeInput, @NonNull LinearLayout dashboardview,
      @NonNull EditText emailInput, @NonNull TextView findingThe, @NonNull Button getCode,
      @NonNull LinearLayout initialView, @NonNull RelativeLayout layoutMain1,
      @NonNull Button loginButton, @NonNull TextView loginLater, @NonNull TextView loginLater2,
      @NonNull LinearLayout loginView, @NonNull Button logoutButton, @NonNull LinearLayout otpview,
      @NonNull TextView realEstate, @NonNull TextView resendCode,
      @NonNull TextView sessionCodeTextView, @NonNull Button submitBtn, @NonNull TextView textView,
      @NonNull TextView vFaq1, @NonNull TextView vMainFeaturedNews,
      @NonNull ImageView vMainFeaturedNewsImage) {
    this.rootView = rootView;
    this.association = association;
    this.bMainAllNews = bMainAllNews;
    this.bMainBtnReadMore = bMainBtnReadMore;
    this.blackOverlay = blackOverlay;
    this.bottomSection = bottomSection;
    this.changeEmailPassword = changeEmailPassword;
    this.codeInput = codeInput;
    this.dashboardview = dashboardview;
    this.emailInput = emailInput;
    this.findingThe = findingThe;
    this.getCode = getCode;
    this.initialView = initialView;
    this.layoutMain1 = layoutMain1;
    this.loginButton = loginButton;
    this.loginLater = loginLater;
    this.loginLater2 = loginLater2;
    this.loginView = loginView;
    this.logoutButton = logoutButton;
    this.otpview = otpview;
    this.realEstate = realEstate;
    this.resendCode = resendCode;
    this.sessionCodeTextView = sessionCodeTextView;
    this.submitBtn = submitBtn;
    this.textView = textView;
    this.vFaq1 = vFaq1;
    this.vMainFeaturedNews = vMainFeaturedNews;
    this.vMainFeaturedNewsImage = vMainFeaturedNewsImage;
  }

  /**
   * Returns the same ScrollView that bind received, narrowed from View, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root inflates without a container to resolve its XML layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here even when the caller asked to attach, so parent only
    // supplies layout params for the root. Attaching happens in the next step, so this call
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_home_view, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added as the parent's last
    // child before the lookups run, so a missing id still throws after the view has been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a freshly inflated root or one built elsewhere, provided it is a ScrollView whose
   * descendants carry all twenty-seven ids. Each found view must also match its field's declared
   * type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityHomeViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Labeled block that gives failure a single exit: every null check breaks out to the throw
    // below, and only a run in which all lookups succeed reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both association and
      // loginButton were absent, the error would name only association.
      id = R.id.association;
      TextView association = ViewBindings.findChildViewById(rootView, id);
      if (association == null) {
        break missingId;
      }

      id = R.id.b_main_all_news;
      Button bMainAllNews = ViewBindings.findChildViewById(rootView, id);
      if (bMainAllNews == null) {
        break missingId;
      }

      id = R.id.b_main_btn_read_more;
      Button bMainBtnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (bMainBtnReadMore == null) {
        break missingId;
      }

      id = R.id.black_overlay;
      View blackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.bottomSection;
      FrameLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.changeEmailPassword;
      TextView changeEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailPassword == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.dashboardview;
      LinearLayout dashboardview = ViewBindings.findChildViewById(rootView, id);
      if (dashboardview == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.finding_the;
      TextView findingThe = ViewBindings.findChildViewById(rootView, id);
      if (findingThe == null) {
        break missingId;
      }

      id = R.id.getCode;
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.initialView;
      LinearLayout initialView = ViewBindings.findChildViewById(rootView, id);
      if (initialView == null) {
        break missingId;
      }

      id = R.id.layout_main_1;
      RelativeLayout layoutMain1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain1 == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_later;
      TextView loginLater = ViewBindings.findChildViewById(rootView, id);
      if (loginLater == null) {
        break missingId;
      }

      id = R.id.login_later2;
      TextView loginLater2 = ViewBindings.findChildViewById(rootView, id);
      if (loginLater2 == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.otpview;
      LinearLayout otpview = ViewBindings.findChildViewById(rootView, id);
      if (otpview == null) {
        break missingId;
      }

      id = R.id.real_estate;
      TextView realEstate = ViewBindings.findChildViewById(rootView, id);
      if (realEstate == null) {
        break missingId;
      }

      id = R.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.sessionCodeTextView;
      TextView sessionCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionCodeTextView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.v_faq1;
      TextView vFaq1 = ViewBindings.findChildViewById(rootView, id);
      if (vFaq1 == null) {
        break missingId;
      }

      id = R.id.v_main_featured_news;
      TextView vMainFeaturedNews = ViewBindings.findChildViewById(rootView, id);
      if (vMainFeaturedNews == null) {
        break missingId;
      }

      id = R.id.v_main_featured_news_image;
      ImageView vMainFeaturedNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (vMainFeaturedNewsImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level element is some other kind of
      // view. It runs only after every lookup has succeeded.
      return new ActivityHomeViewBinding((ScrollView) rootView, association, bMainAllNews,
          bMainBtnReadMore, blackOverlay, bottomSection, changeEmailPassword, codeInput,
          dashboardview, emailInput, findingThe, getCode, initialView, layoutMain1, loginButton,
          loginLater, loginLater2, loginView, logoutButton, otpview, realEstate, resendCode,
          sessionCodeTextView, submitBtn, textView, vFaq1, vMainFeaturedNews, vMainFeaturedNewsImage);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form, so the
    // message names a layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never yields a partially filled binding. Callers that can tolerate a missing view must
    // catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
