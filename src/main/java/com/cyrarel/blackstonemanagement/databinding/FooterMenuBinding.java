/*
 * Binds footer_menu, a LinearLayout root with thirteen named children: four LinearLayouts, four
 * ImageViews and five TextViews, exposed as final fields. Each inflate path builds the view tree
 * and hands its root to bind. bind looks up every child by id in the fixed order of the fields,
 * stops at the first one it cannot find and throws with that id's resource name. Callers then
 * reach each footer item, icon, label and the messageCount text through the fields.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FooterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerHome;

  @NonNull
  public final ImageView footerHomeIcon;

  @NonNull
  public final TextView footerHomeText;

  /**
   * Its id mixes case as footer_marketPlace_text, while the icon below uses
   * footer_marketplace_icon; each spelling must match the layout exactly.
   */
  @NonNull
  public final TextView footerMarketPlaceText;

  @NonNull
  public final ImageView footerMarketplaceIcon;

  /**
   * The field and its id keep the spelling footerMesssagesIcon and footer_messsages_icon, so both
   * must change together if either is renamed.
   */
  @NonNull
  public final ImageView footerMesssagesIcon;

  @NonNull
  public final LinearLayout footerProfile;

  @NonNull
  public final TextView footerProfileText;

  @NonNull
  public final LinearLayout footerSet;

  @NonNull
  public final LinearLayout footerSettings;

  @NonNull
  public final ImageView footerSettingsIcon;

  @NonNull
  public final TextView footerSettingsText;

  /**
   * Only a TextView is bound here; what it shows is set by callers through setText.
   */
  @NonNull
  public final TextView messageCount;

  /**
   * Private, so a binding exists only after bind has found all thirteen views.
   */
  private FooterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerHome, @NonNull ImageView footerHomeIcon,
      @NonNull TextView footerHomeText, @NonNull TextView footerMarketPlaceText,
      @NonNull ImageView footerMarketplaceIcon, @NonNull ImageView footerMesssagesIcon,
      @NonNull LinearLayout footerProfile, @NonNull TextView footerProfileText,
      @NonNull LinearLayout footerSet, @NonNull LinearLayout footerSettings,
      @NonNull ImageView footerSettingsIcon, @NonNull TextView footerSettingsText,
      @NonNull TextView messageCount) {
    this.rootView = rootView;
    this.footerHome = footerHome;
    this.footerHomeIcon = footerHomeIcon;
    this.footerHomeText = footerHomeText;
    this.footerMarketPlaceText = footerMarketPlaceText;
    this.footerMarketplaceIcon = footerMarketplaceIcon;
    this.footerMesssagesIcon = footerMesssagesIcon;
    this.footerProfile = footerProfile;
    this.footerProfileText = footerProfileText;
    this.footerSet = footerSet;
    this.footerSettings = footerSettings;
    this.footerSettingsIcon = footerSettingsIcon;
    this.footerSettingsText = footerSettingsText;
    this.messageCount = messageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are ignored until the footer is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind is given the footer's LinearLayout root; when attachToParent is
    // true, addView attaches it, and a null parent throws there.
    View root = inflater.inflate(R.layout.footer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With thirteen checks, a layout missing several ids reports only the earliest in this order,
    // e.g. footer_home before message_count.
    missingId: {
      id = R.id.footer_home;
      LinearLayout footerHome = ViewBindings.findChildViewById(rootView, id);
      if (footerHome == null) {
        break missingId;
      }

      id = R.id.footer_home_icon;
      ImageView footerHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerHomeIcon == null) {
        break missingId;
      }

      id = R.id.footer_home_text;
      TextView footerHomeText = ViewBindings.findChildViewById(rootView, id);
      if (footerHomeText == null) {
        break missingId;
      }

      // The generic lookup casts to the variable's type, so an id that names a view of the wrong
      // type throws ClassCastException rather than reaching the break.
      id = R.id.footer_marketPlace_text;
      TextView footerMarketPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (footerMarketPlaceText == null) {
        break missingId;
      }

      id = R.id.footer_marketplace_icon;
      ImageView footerMarketplaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerMarketplaceIcon == null) {
        break missingId;
      }

      id = R.id.footer_messsages_icon;
      ImageView footerMesssagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerMesssagesIcon == null) {
        break missingId;
      }

      id = R.id.footer_profile;
      LinearLayout footerProfile = ViewBindings.findChildViewById(rootView, id);
      if (footerProfile == null) {
        break missingId;
      }

      id = R.id.footer_profile_text;
      TextView footerProfileText = ViewBindings.findChildViewById(rootView, id);
      if (footerProfileText == null) {
        break missingId;
      }

      id = R.id.footer_set;
      LinearLayout footerSet = ViewBindings.findChildViewById(rootView, id);
      if (footerSet == null) {
        break missingId;
      }

      id = R.id.footer_settings;
      LinearLayout footerSettings = ViewBindings.findChildViewById(rootView, id);
      if (footerSettings == null) {
        break missingId;
      }

      id = R.id.footer_settings_icon;
      ImageView footerSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerSettingsIcon == null) {
        break missingId;
      }

      id = R.id.footer_settings_text;
      TextView footerSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (footerSettingsText == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FooterMenuBinding((LinearLayout) rootView, footerHome, footerHomeIcon,
          footerHomeText, footerMarketPlaceText, footerMarketplaceIcon, footerMesssagesIcon,
          footerProfile, footerProfileText, footerSet, footerSettings, footerSettingsIcon,
          footerSettingsText, messageCount);
    }
    // Message e.g. "Missing required view with ID:
    // com.cyrarel.blackstonemanagement:id/footer_home".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
