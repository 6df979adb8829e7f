/*
 * Binds the maintenance-proposals layout, whose RelativeLayout root holds two buttons, a
 * LinearLayout, a ViewPager and a plain View. Callers either inflate the layout resource or pass
 * an existing tree to bind; both routes share one lookup sequence. The lookup fills each field or
 * aborts on the first missing id. Because the constructor is private, every instance has passed
 * that check. getRoot returns the same root that bind received, cast to RelativeLayout.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityMaintananceProposalsBinding implements ViewBinding {
  /**
   * Held privately so callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bBack;

  @NonNull
  public final Button bNext;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final ViewPager vPager;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View view5;

  /**
   * Only bind calls this, passing views it has already found.
   */
  private ActivityMaintananceProposalsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bBack, @NonNull Button bNext, @NonNull LinearLayout gridLayout,
      @NonNull ViewPager vPager, @NonNull View view5) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bNext = bNext;
    this.gridLayout = gridLayout;
    this.vPager = vPager;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintananceProposalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintananceProposalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the conditional below performs the only attach so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_maintanance_proposals, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintananceProposalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from bBack to view5; each one assigns id first so the error path knows which
    // view was not found.
    missingId: {
      id = R.id.bBack;
      Button bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.bNext;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.vPager;
      // The ViewPager type comes from the androidx viewpager library, so the view under this id
      // must be that class or a subclass.
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityMaintananceProposalsBinding((RelativeLayout) rootView, bBack, bNext,
          gridLayout, vPager, view5);
    }
    // getResourceName expands the numeric id into its full resource name. For example, a missing
    // bNext is reported by name even though bBack was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
