/*
 * Binds the settings_view layout and exposes eight required children of its ConstraintLayout root.
 * These include a user icon, name and balance, a profile card, a logout button and the app's own
 * FooterMenuView. inflate produces the view tree and passes it to bind. bind resolves each child
 * by ID in a fixed order and constructs the binding through the private constructor only when all
 * eight exist. The public final fields let a screen reach these views directly without looking
 * them up again, and each binding keeps the same references for its lifetime.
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

import com.cyrarel.blackstonemanagement.FooterMenuView;
import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SettingsViewBinding implements ViewBinding {
  /**
   * Reachable only via getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dashboardItemRightIcon;

  @NonNull
  public final TextView dashboardUserBalance;

  /**
   * Typed as the Material ShapeableImageView, so callers can use its shape methods without
   * casting.
   */
  @NonNull
  public final ShapeableImageView dashboardUserIcon;

  @NonNull
  public final TextView dashboardUserName;

  /**
   * The project's own view class; bind requires the view with this ID to be a FooterMenuView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FooterMenuView footerMenu;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final LinearLayout settingParentLayout;

  private SettingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dashboardItemRightIcon, @NonNull TextView dashboardUserBalance,
      @NonNull ShapeableImageView dashboardUserIcon, @NonNull TextView dashboardUserName,
      @NonNull FooterMenuView footerMenu, @NonNull Button logoutButton,
      @NonNull CardView profileCard, @NonNull LinearLayout settingParentLayout) {
    this.rootView = rootView;
    this.dashboardItemRightIcon = dashboardItemRightIcon;
    this.dashboardUserBalance = dashboardUserBalance;
    this.dashboardUserIcon = dashboardUserIcon;
    this.dashboardUserName = dashboardUserName;
    this.footerMenu = footerMenu;
    this.logoutButton = logoutButton;
    this.profileCard = profileCard;
    this.settingParentLayout = settingParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater returning the ConstraintLayout root rather than the
    // parent; parent only contributes layout params.
    View root = inflater.inflate(R.layout.settings_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsViewBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks follow field order; when several views are missing, only the first in this order is
      // named.
      id = R.id.dashboard_item_right_icon;
      ImageView dashboardItemRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemRightIcon == null) {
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

      id = R.id.footer_menu;
      // findChildViewById is generic, so the cast to FooterMenuView happens at this assignment. A
      // different view type under this ID throws ClassCastException rather than reaching the null
      // check.
      FooterMenuView footerMenu = ViewBindings.findChildViewById(rootView, id);
      if (footerMenu == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.profileCard;
      CardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.setting_parent_layout;
      LinearLayout settingParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingParentLayout == null) {
        break missingId;
      }

      // Reached only once all eight lookups are non-null; the root itself must be a
      // ConstraintLayout.
      return new SettingsViewBinding((ConstraintLayout) rootView, dashboardItemRightIcon,
          dashboardUserBalance, dashboardUserIcon, dashboardUserName, footerMenu, logoutButton,
          profileCard, settingParentLayout);
    }
    // Example: if the four dashboard views were found but the footer menu is absent, id is
    // R.id.footer_menu and the message ends with id/footer_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
