/*
 * Binds the activity_resale_request layout: an app bar, back and next buttons, a linear layout, a
 * progress bar, a toolbar, a plain view and a ViewPager under a RelativeLayout root. Both inflate
 * overloads build the tree from the layout resource and then call bind. bind resolves all eight
 * children in a fixed order, returning a binding only if every one is present and throwing
 * otherwise with the first missing id's name. Every field is final, so the binding always refers
 * to the single view tree it was created from.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityResaleRequestBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a RelativeLayout; the other fields are its descendants
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button bResaleReqBack;

  @NonNull
  public final Button bResaleReqNext;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view7;

  /**
   * The ViewPager is the last lookup, so it is checked only after the seven other views are found.
   */
  @NonNull
  public final ViewPager vpResaleRequest;

  private ActivityResaleRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button bResaleReqBack,
      @NonNull Button bResaleReqNext, @NonNull LinearLayout gridLayout,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull View view7,
      @NonNull ViewPager vpResaleRequest) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bResaleReqBack = bResaleReqBack;
    this.bResaleReqNext = bResaleReqNext;
    this.gridLayout = gridLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.view7 = view7;
    this.vpResaleRequest = vpResaleRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResaleRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false: the root is created without a container and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResaleRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // but leaves adding it to the next lines.
    View root = inflater.inflate(R.layout.activity_resale_request, parent, false);
    if (attachToParent) {
      // Runs only on request; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResaleRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each step first stores the id, then searches below rootView, and breaks on null so that id
      // names the missing view.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.b_resale_req_back;
      Button bResaleReqBack = ViewBindings.findChildViewById(rootView, id);
      if (bResaleReqBack == null) {
        break missingId;
      }

      id = R.id.b_resale_req_next;
      Button bResaleReqNext = ViewBindings.findChildViewById(rootView, id);
      if (bResaleReqNext == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view7;
      // view7 is matched as a plain View, so any view type carrying that id satisfies this lookup.
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.vp_resale_request;
      ViewPager vpResaleRequest = ViewBindings.findChildViewById(rootView, id);
      if (vpResaleRequest == null) {
        break missingId;
      }

      // With all eight views found, the cast to RelativeLayout is the only remaining failure
      // point, throwing ClassCastException for another root type.
      return new ActivityResaleRequestBinding((RelativeLayout) rootView, appBarLayout,
          bResaleReqBack, bResaleReqNext, gridLayout, progressBar, toolbar, view7, vpResaleRequest);
    }
    // A tree missing both view7 and vp_resale_request, for example, stops at view7, and only that
    // resource name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
