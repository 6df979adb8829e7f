/*
 * Binds the activity_update_info layout, a RelativeLayout root with two Buttons, a LinearLayout, a
 * plain View and a ViewPager, to typed fields. inflate builds the tree from that layout and calls
 * bind, which finds each child by id and builds the binding, or throws for the first id not found.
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

public final class ActivityUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bUpdateInfoBack;

  @NonNull
  public final Button bUpdateInfoNext;

  @NonNull
  public final LinearLayout gridLayout;

  /**
   * view8 is typed as a plain View, so a view of any class under this id passes bind without a
   * cast failure.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final ViewPager vpUpdateInfo;

  private ActivityUpdateInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bUpdateInfoBack, @NonNull Button bUpdateInfoNext,
      @NonNull LinearLayout gridLayout, @NonNull View view8, @NonNull ViewPager vpUpdateInfo) {
    this.rootView = rootView;
    this.bUpdateInfoBack = bUpdateInfoBack;
    this.bUpdateInfoNext = bUpdateInfoNext;
    this.gridLayout = gridLayout;
    this.view8 = view8;
    this.vpUpdateInfo = vpUpdateInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout parameters; the addView below attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.b_update_info_back;
      Button bUpdateInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (bUpdateInfoBack == null) {
        break missingId;
      }

      id = R.id.b_update_info_next;
      Button bUpdateInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (bUpdateInfoNext == null) {
        break missingId;
      }

      // gridLayout is looked up as a LinearLayout; a view of any other class under this id fails
      // with ClassCastException on this line.
      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.vp_update_info;
      ViewPager vpUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpUpdateInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; it is checked only after all five
      // children were found.
      return new ActivityUpdateInfoBinding((RelativeLayout) rootView, bUpdateInfoBack, bUpdateInfoNext,
          gridLayout, view8, vpUpdateInfo);
    }
    // If vp_update_info is the only missing id, the four earlier lookups pass and id here is
    // R.id.vp_update_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
