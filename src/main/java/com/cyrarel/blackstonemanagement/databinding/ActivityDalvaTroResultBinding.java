/*
 * Holds typed references to the views of one inflated screen: a toolbar, an app bar, an info and a
 * result text, a next-scan button and a linear layout under a CoordinatorLayout root. Both inflate
 * overloads end in bind. bind looks each view up by id in a fixed order and either builds an
 * instance that holds all six or throws, naming the first id it could not find. The references are
 * final fields, so they cannot be reassigned after bind builds the instance.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDalvaTroResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same CoordinatorLayout that bind
   * cast the given view to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bScanNext;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBlackstoneIdInfo;

  @NonNull
  public final TextView txtBlackstoneIdResult;

  @NonNull
  public final AppBarLayout view2;

  private ActivityDalvaTroResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button bScanNext, @NonNull LinearLayout linearLayout7, @NonNull Toolbar toolbar,
      @NonNull TextView txtBlackstoneIdInfo, @NonNull TextView txtBlackstoneIdResult,
      @NonNull AppBarLayout view2) {
    this.rootView = rootView;
    this.bScanNext = bScanNext;
    this.linearLayout7 = linearLayout7;
    this.toolbar = toolbar;
    this.txtBlackstoneIdInfo = txtBlackstoneIdInfo;
    this.txtBlackstoneIdResult = txtBlackstoneIdResult;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDalvaTroResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalvaTroResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the inflated root
    // itself rather than the parent, and bind searches that root. The parent is still passed so it
    // can supply layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_parking_pass_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDalvaTroResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block past the return, with id still set to the
    // view that failed. Lookups after the first failure are never attempted, so only one missing
    // id is reported.
    missingId: {
      id = R.id.b_scan_next;
      Button bScanNext = ViewBindings.findChildViewById(rootView, id);
      if (bScanNext == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_blackstone_id_info;
      TextView txtBlackstoneIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackstoneIdInfo == null) {
        break missingId;
      }

      id = R.id.txt_blackstone_id_result;
      TextView txtBlackstoneIdResult = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackstoneIdResult == null) {
        break missingId;
      }

      id = R.id.view2;
      AppBarLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must actually be a CoordinatorLayout
      // or the cast throws ClassCastException.
      return new ActivityDalvaTroResultBinding((CoordinatorLayout) rootView, bScanNext,
          linearLayout7, toolbar, txtBlackstoneIdInfo, txtBlackstoneIdResult, view2);
    }
    // getResourceName gives the id's package:type/entry form, so a missing toolbar produces
    // "Missing required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
