/*
 * Binds activity_json_web, a CoordinatorLayout root with an AppBarLayout, a toolbar, a linear
 * layout, a progress bar and a WebView, to typed final fields. inflate creates the view tree and
 * hands it to bind. bind resolves the five ids in a fixed order and returns a binding only when
 * all are present; otherwise it throws with the name of the first absent id. Callers then reach
 * the widgets through the public fields and the root through getRoot.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityJsonWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar pWebPageLoad;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view2;

  @NonNull
  public final WebView wJsonLoad;

  /**
   * Only bind calls this constructor, so every argument has already been checked for null.
   * Parameter order must match bind's call.
   */
  private ActivityJsonWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull ProgressBar pWebPageLoad,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view2, @NonNull WebView wJsonLoad) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.pWebPageLoad = pWebPageLoad;
    this.toolbar = toolbar;
    this.view2 = view2;
    this.wJsonLoad = wJsonLoad;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the result is the
    // CoordinatorLayout itself; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_json_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsonWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.p_web_page_load;
      ProgressBar pWebPageLoad = ViewBindings.findChildViewById(rootView, id);
      if (pWebPageLoad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      // AppBarLayout is the Material Components class, so the view2 id must belong to that type or
      // the assignment throws ClassCastException.
      AppBarLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.w_json_load;
      WebView wJsonLoad = ViewBindings.findChildViewById(rootView, id);
      if (wJsonLoad == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast assumes a CoordinatorLayout root.
      return new ActivityJsonWebBinding((CoordinatorLayout) rootView, linearLayout4, pWebPageLoad,
          toolbar, view2, wJsonLoad);
    }
    // id still holds the last attempted lookup: if linearLayout4 and p_web_page_load were found
    // but toolbar was not, the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
