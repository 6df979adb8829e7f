/*
 * Binds the blackstone extra layout: a RelativeLayout root with back and next buttons, a container
 * and a ViewPager. inflate builds the tree, and bind looks up the four children by id. The first
 * one not found is reported in a NullPointerException. Instances are created only through bind,
 * and their fields are fixed once set.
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

public final class ActivityBlackstoneExtraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bBlackstoneExtraBack;

  @NonNull
  public final Button bBlackstoneExtraNext;

  /**
   * Typed LinearLayout, so the view with id gridLayout must be a LinearLayout, or assigning the
   * lookup result throws ClassCastException.
   */
  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final ViewPager vpBlackstoneExtra;

  private ActivityBlackstoneExtraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bBlackstoneExtraBack, @NonNull Button bBlackstoneExtraNext,
      @NonNull LinearLayout gridLayout, @NonNull ViewPager vpBlackstoneExtra) {
    this.rootView = rootView;
    this.bBlackstoneExtraBack = bBlackstoneExtraBack;
    this.bBlackstoneExtraNext = bBlackstoneExtraNext;
    this.gridLayout = gridLayout;
    this.vpBlackstoneExtra = vpBlackstoneExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackstoneExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackstoneExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_blackstone_extra, parent, false);
    // Calls addView on parent directly, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackstoneExtraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go back button, next button, gridLayout, then the ViewPager. If both buttons were
    // missing, the error would name b_blackstone_extra_back, because it is checked first.
    missingId: {
      id = R.id.b_blackstone_extra_back;
      Button bBlackstoneExtraBack = ViewBindings.findChildViewById(rootView, id);
      if (bBlackstoneExtraBack == null) {
        break missingId;
      }

      id = R.id.b_blackstone_extra_next;
      Button bBlackstoneExtraNext = ViewBindings.findChildViewById(rootView, id);
      if (bBlackstoneExtraNext == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.vp_blackstone_extra;
      ViewPager vpBlackstoneExtra = ViewBindings.findChildViewById(rootView, id);
      if (vpBlackstoneExtra == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all four children have been
      // found.
      return new ActivityBlackstoneExtraBinding((RelativeLayout) rootView, bBlackstoneExtraBack,
          bBlackstoneExtraNext, gridLayout, vpBlackstoneExtra);
    }
    // getResourceName turns the failing int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
