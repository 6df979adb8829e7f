/*
 * Binds the activity_business_list layout, rooted in a RelativeLayout, to nine typed views: three
 * buttons, a button row, an error text view, a progress bar, a RecyclerView, a Toolbar and a
 * FooterMenuView. inflate inflates the layout detached, optionally adds it to a parent, and hands
 * it to bind; bind may also be called on a tree built elsewhere. bind looks the views up one at a
 * time in a fixed order and throws on the first it cannot find, so a returned binding has all
 * nine. Fields are final, so the binding keeps pointing at the same views for its whole life.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.FooterMenuView;
import com.cyrarel.blackstonemanagement.R;

public final class ActivityBusinessListBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView apiErrorMessage;

  @NonNull
  public final Button buttonCommunityBusiness;

  @NonNull
  public final Button buttonForSale;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FooterMenuView footerMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind creates instances, after finding every view.
   */
  private ActivityBusinessListBinding(@NonNull RelativeLayout rootView, @NonNull Button actionBtn,
      @NonNull TextView apiErrorMessage, @NonNull Button buttonCommunityBusiness,
      @NonNull Button buttonForSale, @NonNull LinearLayout buttonLayout,
      @NonNull FooterMenuView footerMenu, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.apiErrorMessage = apiErrorMessage;
    this.buttonCommunityBusiness = buttonCommunityBusiness;
    this.buttonForSale = buttonForSale;
    this.buttonLayout = buttonLayout;
    this.footerMenu = footerMenu;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_business_list, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is reassigned before each lookup; for example, if buttonLayout is missing, actionBtn
    // through buttonForSale pass, the break fires with id equal to R.id.buttonLayout, and the four
    // later views are never looked up.
    missingId: {
      id = R.id.actionBtn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.apiErrorMessage;
      TextView apiErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorMessage == null) {
        break missingId;
      }

      id = R.id.buttonCommunityBusiness;
      Button buttonCommunityBusiness = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommunityBusiness == null) {
        break missingId;
      }

      id = R.id.buttonForSale;
      Button buttonForSale = ViewBindings.findChildViewById(rootView, id);
      if (buttonForSale == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.footer_menu;
      // The found view is assigned to a FooterMenuView, so a view of another type under
      // footer_menu throws ClassCastException rather than being reported as missing.
      FooterMenuView footerMenu = ViewBindings.findChildViewById(rootView, id);
      if (footerMenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or it throws ClassCastException.
      return new ActivityBusinessListBinding((RelativeLayout) rootView, actionBtn, apiErrorMessage,
          buttonCommunityBusiness, buttonForSale, buttonLayout, footerMenu, progressBar,
          recyclerView, toolbar);
    }
    // The full resource name is reported, for example
    // "com.cyrarel.blackstonemanagement:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
