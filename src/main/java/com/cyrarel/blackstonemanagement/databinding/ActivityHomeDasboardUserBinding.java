/*
 * Binds the views of the activity_home_dasboard_user layout to typed fields, so callers can reach
 * each view without their own findViewById calls. Either inflate method builds the view tree and
 * hands its root to bind. bind looks up every required view by ID under that root and passes them
 * all to the private constructor. If a lookup fails, bind throws a NullPointerException naming the
 * missing ID and returns no object, so every field of a built instance holds a view. getRoot
 * returns the root LinearLayout the whole tree hangs from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * An instance holds nothing but view references. Every field is final, so a binding keeps pointing
 * at the same view objects for its whole life, even if the layout is later changed at runtime.
 */
public final class ActivityHomeDasboardUserBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. It is the same object that was passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The arrow, icon, lay and title fields come in families that share a suffix, such as
   * arrowMakePayment, iconMakePayment, layMakePayment and titleMakePayment. Each member is found
   * by its own ID, so renaming one ID in the layout affects only its own field and lookup.
   */
  @NonNull
  public final ImageView arrowMakePayment;

  @NonNull
  public final ImageView arrowRequestStatement;

  @NonNull
  public final ImageView arrowSetupAutoPayments;

  @NonNull
  public final ImageView arrowTermsConditions;

  @NonNull
  public final ImageView arrowViewStatement;

  @NonNull
  public final TextView attorneyInfoAddress;

  @NonNull
  public final CardView attorneyInfoCard;

  @NonNull
  public final TextView attorneyInfoPhone;

  @NonNull
  public final TextView attorneyInfoTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dashboardItemDesc;

  @NonNull
  public final ImageView dashboardItemIcon;

  @NonNull
  public final ImageView dashboardItemRightIcon;

  @NonNull
  public final TextView dashboardItemTitle;

  @NonNull
  public final TextView dashboardUserBalance;

  /**
   * This field is typed ShapeableImageView rather than ImageView. If the view with this ID is a
   * plain ImageView, the assignment in bind fails with a ClassCastException instead of the named
   * NullPointerException.
   */
  @NonNull
  public final ShapeableImageView dashboardUserIcon;

  @NonNull
  public final TextView dashboardUserName;

  @NonNull
  public final LinearLayout expandedItems;

  @NonNull
  public final ImageView iconMakePayment;

  @NonNull
  public final ImageView iconRequestStatement;

  @NonNull
  public final ImageView iconSetupAutoPayments;

  @NonNull
  public final ImageView iconTermsConditions;

  @NonNull
  public final ImageView iconViewStatement;

  @NonNull
  public final ConstraintLayout layMakePayment;

  @NonNull
  public final ConstraintLayout layRequestStatement;

  @NonNull
  public final ConstraintLayout laySetupAutoPayments;

  @NonNull
  public final ConstraintLayout layTermsConditions;

  @NonNull
  public final ConstraintLayout layViewStatement;

  /**
   * This ID uses the lyt_ prefix with camel case, lyt_sentToCollection, unlike the lay_ IDs. The
   * field name still follows the same rule: drop the underscore and capitalize the next letter.
   */
  @NonNull
  public final ConstraintLayout lytSentToCollection;

  @NonNull
  public final CardView paymentCard;

  /**
   * paymentHead and paymentCard are each found by ID anywhere under the root. bind does not
   * require one to be inside the other.
   */
  @NonNull
  public final ConstraintLayout paymentHead;

  @NonNull
  public final Button propertyChange;

  @NonNull
  public final ImageView sentToItemIcon;

  @NonNull
  public final TextView sentToItemTitle;

  @NonNull
  public final TextView titleMakePayment;

  @NonNull
  public final TextView titleRequestStatement;

  @NonNull
  public final TextView titleSetupAutoPayments;

  @NonNull
  public final TextView titleTermsConditions;

  @NonNull
  public final TextView titleViewStatement;

  /**
   * The view* fields are typed as plain View, so callers get no widget-specific methods on them,
   * and a view of any class with the matching ID passes the lookup.
   */
  @NonNull
  public final View viewMakePayment;

  /**
   * viewMoreText shares the view prefix with the plain View fields, but it is typed TextView and
   * so offers text methods they lack.
   */
  @NonNull
  public final TextView viewMoreText;

  @NonNull
  public final View viewRequestStatement;

  @NonNull
  public final View viewSetupAutoPayments;

  @NonNull
  public final View viewTermsConditions;

  private ActivityHomeDasboardUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowMakePayment, @NonNull ImageView arrowRequestStatement,
      @NonNull ImageView arrowSetupAutoPayments, @NonNull ImageView arrowTermsConditions,
      @NonNull ImageView arrowViewStatement, @NonNull TextView attorneyInfoAddress,
      @NonNull CardView attorneyInfoCard, @NonNull TextView attorneyInfoPhone,
      @NonNull TextView attorneyInfoTitle, @NonNull CardView cardView,
      @NonNull TextView dashboardItemDesc, @NonNull ImageView dashboardItemIcon,
      @NonNull ImageView dashboardItemRightIcon, @NonNull TextView dashboardItemTitle,
      @NonNull TextView dashboardUserBalance, @NonNull ShapeableImageView dashboardUserIcon,
      @NonNull TextView dashboardUserName, @NonNull LinearLayout expandedItems,
      @NonNull ImageView iconMakePayment, @NonNull ImageView iconRequestStatement,
      @NonNull ImageView iconSetupAutoPayments, @NonNull ImageView iconTermsConditions,
      @NonNull ImageView iconViewStatement, @NonNull ConstraintLayout layMakePayment,
      @NonNull ConstraintLayout layRequestStatement,
      @NonNull ConstraintLayout laySetupAutoPayments,
      @NonNull ConstraintLayout layTermsConditions, @NonNull ConstraintLayout layViewStatement,
      @NonNull ConstraintLayout lytSentToCollection, @NonNull CardView paymentCard,
      @NonNull ConstraintLayout paymentHead, @NonNull Button propertyChange,
      @NonNull ImageView sentToItemIcon, @NonNull TextView sentToItemTitle,
      @NonNull TextView titleMakePayment, @NonNull TextView titleRequestStatement,
      @NonNull TextView titleSetupAutoPayments, @NonNull TextView titleTermsConditions,
      @NonNull TextView titleViewStatement, @NonNull View viewMakePayment,
      @NonNull TextView viewMoreText, @NonNull View viewRequestStatement,
      @NonNull View viewSetupAutoPayments, @NonNull View viewTermsConditions) {
    this.rootView = rootView;
    this.arrowMakePayment = arrowMakePayment;
    this.arrowRequestStatement = arrowRequestStatement;
    this.arrowSetupAutoPayments = arrowSetupAutoPayments;
    this.arrowTermsConditions = arrowTermsConditions;
    this.arrowViewStatement = arrowViewStatement;
    this.attorneyInfoAddress = attorneyInfoAddress;
    this.attorneyInfoCard = attorneyInfoCard;
    this.attorneyInfoPhone = attorneyInfoPhone;
    this.attorneyInfoTitle = attorneyInfoTitle;
    this.cardView = cardView;
    this.dashboardItemDesc = dashboardItemDesc;
    this.dashboardItemIcon = dashboardItemIcon;
    this.dashboardItemRightIcon = dashboardItemRightIcon;
    this.dashboardItemTitle = dashboardItemTitle;
    this.dashboardUserBalance = dashboardUserBalance;
    this.dashboardUserIcon = dashboardUserIcon;
    this.dashboardUserName = dashboardUserName;
    this.expandedItems = expandedItems;
    this.iconMakePayment = iconMakePayment;
    this.iconRequestStatement = iconRequestStatement;
    this.iconSetupAutoPayments = iconSetupAutoPayments;
    this.iconTermsConditions = iconTermsConditions;
    this.iconViewStatement = iconViewStatement;
    this.layMakePayment = layMakePayment;
    this.layRequestStatement = layRequestStatement;
    this.laySetupAutoPayments = laySetupAutoPayments;
    this.layTermsConditions = layTermsConditions;
    this.layViewStatement = layViewStatement;
    this.lytSentToCollection = lytSentToCollection;
    this.paymentCard = paymentCard;
    this.paymentHead = paymentHead;
    this.propertyChange = propertyChange;
    this.sentToItemIcon = sentToItemIcon;
    this.sentToItemTitle = sentToItemTitle;
    this.titleMakePayment = titleMakePayment;
    this.titleRequestStatement = titleRequestStatement;
    this.titleSetupAutoPayments = titleSetupAutoPayments;
    this.titleTermsConditions = titleTermsConditions;
    this.titleViewStatement = titleViewStatement;
    this.viewMakePayment = viewMakePayment;
    this.viewMoreText = viewMoreText;
    this.viewRequestStatement = viewRequestStatement;
    this.viewSetupAutoPayments = viewSetupAutoPayments;
    this.viewTermsConditions = viewTermsConditions;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so repeated calls yield one object
   * rather than a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the root's
   * layout_* attributes are not applied. A container the root is later added to gives it default
   * params instead.
   */
  @NonNull
  public static ActivityHomeDasboardUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDasboardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // layout params and returns the layout's own root. Passing true would make it return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_home_dasboard_user, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first failure, so only the first missing ID in
   * this order is reported. For example, if both dashboard_user_name and view_more_text are
   * absent, the message names dashboard_user_name.
   */
  @NonNull
  public static ActivityHomeDasboardUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the error path below.
    // The block therefore returns only when every lookup has succeeded.
    missingId: {
      id = R.id.arrow_make_payment;
      // findChildViewById returns null when no view under rootView has the ID. Its generic result
      // is cast to the declared type here, so a view with the right ID but the wrong class throws
      // a ClassCastException on this line and never reaches the named error.
      ImageView arrowMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (arrowMakePayment == null) {
        break missingId;
      }

      id = R.id.arrow_request_statement;
      ImageView arrowRequestStatement = ViewBindings.findChildViewById(rootView, id);
      if (arrowRequestStatement == null) {
        break missingId;
      }

      id = R.id.arrow_setup_auto_payments;
      ImageView arrowSetupAutoPayments = ViewBindings.findChildViewById(rootView, id);
      if (arrowSetupAutoPayments == null) {
        break missingId;
      }

      id = R.id.arrow_terms_conditions;
      ImageView arrowTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (arrowTermsConditions == null) {
        break missingId;
      }

      id = R.id.arrow_view_statement;
      ImageView arrowViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (arrowViewStatement == null) {
        break missingId;
      }

      // Field names drop the underscores of the ID and capitalize the next letter, so
      // attorneyInfo_address becomes attorneyInfoAddress. Keep that pairing when renaming an ID.
      id = R.id.attorneyInfo_address;
      TextView attorneyInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (attorneyInfoAddress == null) {
        break missingId;
      }

      id = R.id.attorneyInfo_card;
      CardView attorneyInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (attorneyInfoCard == null) {
        break missingId;
      }

      id = R.id.attorneyInfo_phone;
      TextView attorneyInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (attorneyInfoPhone == null) {
        break missingId;
      }

      id = R.id.attorneyInfo_title;
      TextView attorneyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (attorneyInfoTitle == null) {
        break missingId;
      }

      // cardView, attorneyInfoCard and paymentCard are all CardViews, and only their IDs tell them
      // apart. Swapping two of those IDs in the layout would still bind without any error.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dashboard_item_desc;
      TextView dashboardItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemDesc == null) {
        break missingId;
      }

      id = R.id.dashboard_item_icon;
      ImageView dashboardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_item_right_icon;
      ImageView dashboardItemRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemRightIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_item_title;
      TextView dashboardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_user_balance;
      TextView dashboardUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (dashboardUserBalance == null) {
        break missingId;
      }

      id = R.id.dashboard_user_icon;
      ShapeableImageView dashboardUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardUserIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_user_name;
      TextView dashboardUserName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardUserName == null) {
        break missingId;
      }

      // expanded_items must be a LinearLayout or a subclass of one; any other container class
      // fails the cast on this line.
      id = R.id.expanded_items;
      LinearLayout expandedItems = ViewBindings.findChildViewById(rootView, id);
      if (expandedItems == null) {
        break missingId;
      }

      id = R.id.icon_make_payment;
      ImageView iconMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (iconMakePayment == null) {
        break missingId;
      }

      id = R.id.icon_request_statement;
      ImageView iconRequestStatement = ViewBindings.findChildViewById(rootView, id);
      if (iconRequestStatement == null) {
        break missingId;
      }

      id = R.id.icon_setup_auto_payments;
      ImageView iconSetupAutoPayments = ViewBindings.findChildViewById(rootView, id);
      if (iconSetupAutoPayments == null) {
        break missingId;
      }

      id = R.id.icon_terms_conditions;
      ImageView iconTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (iconTermsConditions == null) {
        break missingId;
      }

      id = R.id.icon_view_statement;
      ImageView iconViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (iconViewStatement == null) {
        break missingId;
      }

      id = R.id.lay_make_payment;
      ConstraintLayout layMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (layMakePayment == null) {
        break missingId;
      }

      id = R.id.lay_request_statement;
      ConstraintLayout layRequestStatement = ViewBindings.findChildViewById(rootView, id);
      if (layRequestStatement == null) {
        break missingId;
      }

      id = R.id.lay_setup_auto_payments;
      ConstraintLayout laySetupAutoPayments = ViewBindings.findChildViewById(rootView, id);
      if (laySetupAutoPayments == null) {
        break missingId;
      }

      id = R.id.lay_terms_conditions;
      ConstraintLayout layTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (layTermsConditions == null) {
        break missingId;
      }

      id = R.id.lay_view_statement;
      ConstraintLayout layViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (layViewStatement == null) {
        break missingId;
      }

      id = R.id.lyt_sentToCollection;
      ConstraintLayout lytSentToCollection = ViewBindings.findChildViewById(rootView, id);
      if (lytSentToCollection == null) {
        break missingId;
      }

      id = R.id.paymentCard;
      CardView paymentCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }

      id = R.id.paymentHead;
      ConstraintLayout paymentHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentHead == null) {
        break missingId;
      }

      // property_change is the only lookup typed Button, so the layout must use a Button or a
      // subclass of it for this ID.
      id = R.id.property_change;
      Button propertyChange = ViewBindings.findChildViewById(rootView, id);
      if (propertyChange == null) {
        break missingId;
      }

      id = R.id.sent_to_item_icon;
      ImageView sentToItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (sentToItemIcon == null) {
        break missingId;
      }

      id = R.id.sent_to_item_title;
      TextView sentToItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentToItemTitle == null) {
        break missingId;
      }

      id = R.id.title_make_payment;
      TextView titleMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (titleMakePayment == null) {
        break missingId;
      }

      id = R.id.title_request_statement;
      TextView titleRequestStatement = ViewBindings.findChildViewById(rootView, id);
      if (titleRequestStatement == null) {
        break missingId;
      }

      id = R.id.title_setup_auto_payments;
      TextView titleSetupAutoPayments = ViewBindings.findChildViewById(rootView, id);
      if (titleSetupAutoPayments == null) {
        break missingId;
      }

      id = R.id.title_terms_conditions;
      TextView titleTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (titleTermsConditions == null) {
        break missingId;
      }

      id = R.id.title_view_statement;
      TextView titleViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (titleViewStatement == null) {
        break missingId;
      }

      // view_make_payment is requested as a plain View, so this check proves only that the ID
      // exists, whatever class carries it.
      id = R.id.view_make_payment;
      View viewMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (viewMakePayment == null) {
        break missingId;
      }

      id = R.id.view_more_text;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = R.id.view_request_statement;
      View viewRequestStatement = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestStatement == null) {
        break missingId;
      }

      id = R.id.view_setup_auto_payments;
      View viewSetupAutoPayments = ViewBindings.findChildViewById(rootView, id);
      if (viewSetupAutoPayments == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every lookup in the block returned
      // non-null.
      id = R.id.view_terms_conditions;
      View viewTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsConditions == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException, not the named error, if the layout's root is
      // not a LinearLayout. Arguments must follow the constructor's parameter order exactly. Many
      // neighbors share a type, such as the five arrow ImageViews, so swapping two of them would
      // still compile but bind the wrong views.
      return new ActivityHomeDasboardUserBinding((LinearLayout) rootView, arrowMakePayment,
          arrowRequestStatement, arrowSetupAutoPayments, arrowTermsConditions, arrowViewStatement,
          attorneyInfoAddress, attorneyInfoCard, attorneyInfoPhone, attorneyInfoTitle, cardView,
          dashboardItemDesc, dashboardItemIcon, dashboardItemRightIcon, dashboardItemTitle,
          dashboardUserBalance, dashboardUserIcon, dashboardUserName, expandedItems,
          iconMakePayment, iconRequestStatement, iconSetupAutoPayments, iconTermsConditions,
          iconViewStatement, layMakePayment, layRequestStatement, laySetupAutoPayments,
          layTermsConditions, layViewStatement, lytSentToCollection, paymentCard, paymentHead,
          propertyChange, sentToItemIcon, sentToItemTitle, titleMakePayment, titleRequestStatement,
          titleSetupAutoPayments, titleTermsConditions, titleViewStatement, viewMakePayment,
          viewMoreText, viewRequestStatement, viewSetupAutoPayments, viewTermsConditions);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing
    // arrow_make_payment is reported as
    // "com.cyrarel.blackstonemanagement:id/arrow_make_payment".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound object. id still holds the failed lookup's value because each step assigns it
    // before searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
