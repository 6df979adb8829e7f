/*
 * Binds the activity_notification_read layout, with a CoordinatorLayout root, to five typed views:
 * an app bar, a toolbar, a linear layout, a progress bar and a web view. inflate builds the tree
 * without letting the inflater attach it, optionally adds it to a parent, and calls bind. bind
 * resolves each view by id in a fixed order and returns the binding only when all five are
 * present.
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

public final class ActivityNotificationReadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar pNotifLoad;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view2;

  @NonNull
  public final WebView wNotifLoad;

  private ActivityNotificationReadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull ProgressBar pNotifLoad,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view2, @NonNull WebView wNotifLoad) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.pNotifLoad = pNotifLoad;
    this.toolbar = toolbar;
    this.view2 = view2;
    this.wNotifLoad = wNotifLoad;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root, and parent
    // still supplies the root's layout params. parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_notification_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.p_notif_load;
      ProgressBar pNotifLoad = ViewBindings.findChildViewById(rootView, id);
      if (pNotifLoad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      AppBarLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.w_notif_load;
      WebView wNotifLoad = ViewBindings.findChildViewById(rootView, id);
      if (wNotifLoad == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout.
      return new ActivityNotificationReadBinding((CoordinatorLayout) rootView, linearLayout4,
          pNotifLoad, toolbar, view2, wNotifLoad);
    }
    // Only reached by a break, with id holding the lookup that failed. For example, if only
    // w_notif_load is absent, the four earlier lookups pass and the message names w_notif_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
