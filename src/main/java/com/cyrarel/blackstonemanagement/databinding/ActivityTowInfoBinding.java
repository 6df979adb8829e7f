/*
 * Gives typed, final references to the fifteen child views of the activity_tow_info layout, so
 * callers need not look each one up by id. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass a tree inflated elsewhere straight to bind.
 * bind finds every view by id under the root, stops at the first one it cannot find and throws,
 * and otherwise hands all of them to the private constructor. After that, getRoot gives the
 * LinearLayout to place on screen, and the public fields give its children.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding always points at the views it was built with.
 */
public final class ActivityTowInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView hours;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rules;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView towCompany;

  @NonNull
  public final LinearLayout towInfoLayout;

  @NonNull
  public final ConstraintLayout towInfoRule;

  @NonNull
  public final TextView towName;

  @NonNull
  public final TextView towRuleTitle;

  @NonNull
  public final TextView towRulesButton;

  /**
   * Takes views that bind has already checked are non-null, in the order bind finds them; it makes
   * no checks of its own.
   */
  private ActivityTowInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageButton closeButton, @NonNull TextView contact, @NonNull TextView email,
      @NonNull TextView hours, @NonNull ProgressBar progressBar, @NonNull TextView rules,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull TextView towCompany, @NonNull LinearLayout towInfoLayout,
      @NonNull ConstraintLayout towInfoRule, @NonNull TextView towName,
      @NonNull TextView towRuleTitle, @NonNull TextView towRulesButton) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.closeButton = closeButton;
    this.contact = contact;
    this.email = email;
    this.hours = hours;
    this.progressBar = progressBar;
    this.rules = rules;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.towCompany = towCompany;
    this.towInfoLayout = towInfoLayout;
    this.towInfoRule = towInfoRule;
    this.towName = towName;
    this.towRuleTitle = towRuleTitle;
    this.towRulesButton = towRulesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached;
    // the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: the parent still supplies
    // layout parameters for the root, and because it is attached only afterwards, inflate returns
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_tow_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking one of the ids throws here even though its
    // root has already joined the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTowInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      // findChildViewById is generic, so the ImageView type comes from this variable; a view with
      // this id but of another class fails with ClassCastException on this line rather than at
      // later use.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      // Checks run in a fixed order; if both email and hours were absent, the block is left at
      // email and only email is named.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.towCompany;
      TextView towCompany = ViewBindings.findChildViewById(rootView, id);
      if (towCompany == null) {
        break missingId;
      }

      id = R.id.towInfoLayout;
      LinearLayout towInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (towInfoLayout == null) {
        break missingId;
      }

      id = R.id.towInfoRule;
      ConstraintLayout towInfoRule = ViewBindings.findChildViewById(rootView, id);
      if (towInfoRule == null) {
        break missingId;
      }

      id = R.id.towName;
      TextView towName = ViewBindings.findChildViewById(rootView, id);
      if (towName == null) {
        break missingId;
      }

      id = R.id.towRuleTitle;
      TextView towRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (towRuleTitle == null) {
        break missingId;
      }

      id = R.id.towRulesButton;
      TextView towRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (towRulesButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root itself must be a LinearLayout,
      // or this cast throws ClassCastException instead of the missing-view error.
      return new ActivityTowInfoBinding((LinearLayout) rootView, arrowIcon, closeButton, contact,
          email, hours, progressBar, rules, titleLayout, titleText, towCompany, towInfoLayout,
          towInfoRule, towName, towRuleTitle, towRulesButton);
    }
    // id still holds the id that came back null; getResourceName turns it into a
    // package:type/entry string such as <package>:id/towName.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops construction in bind, so a layout without one of these ids fails at
    // binding time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
