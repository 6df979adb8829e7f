/*
 * Binds a layout of back and next buttons, a ViewPager, a toolbar, a progress bar and two more
 * views under a RelativeLayout root. It inflates activity_contact_board and finds its children by
 * the b_contact_board_back, b_contact_board_next and vp_contact_board ids, storing them under the
 * SeldaTro field names. bind returns an instance only when all seven are found and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class ActivitySeldaTroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bSeldaTroBack;

  @NonNull
  public final Button bSeldaTroNext;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * view9 is typed as plain View, so the layout may put any view class under that id.
   */
  @NonNull
  public final View view9;

  @NonNull
  public final ViewPager vpSeldaTro;

  private ActivitySeldaTroBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bSeldaTroBack, @NonNull Button bSeldaTroNext,
      @NonNull LinearLayout gridLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull View view9, @NonNull ViewPager vpSeldaTro) {
    this.rootView = rootView;
    this.bSeldaTroBack = bSeldaTroBack;
    this.bSeldaTroNext = bSeldaTroNext;
    this.gridLayout = gridLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.view9 = view9;
    this.vpSeldaTro = vpSeldaTro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeldaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeldaTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_contact_board, so edits to that layout's ids decide whether
    // bind succeeds.
    View root = inflater.inflate(R.layout.activity_contact_board, parent, false);
    // Attaching happens here rather than in the inflater, so the inflated root, not parent,
    // reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeldaTroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field names differ from the resource ids; to find these views in the layout, search
      // for the ids used here, not the field names.
      id = R.id.b_contact_board_back;
      Button bSeldaTroBack = ViewBindings.findChildViewById(rootView, id);
      if (bSeldaTroBack == null) {
        break missingId;
      }

      id = R.id.b_contact_board_next;
      Button bSeldaTroNext = ViewBindings.findChildViewById(rootView, id);
      if (bSeldaTroNext == null) {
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

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // vp_contact_board must be an androidx ViewPager; any other class fails with
      // ClassCastException on assignment.
      id = R.id.vp_contact_board;
      ViewPager vpSeldaTro = ViewBindings.findChildViewById(rootView, id);
      if (vpSeldaTro == null) {
        break missingId;
      }

      return new ActivitySeldaTroBinding((RelativeLayout) rootView, bSeldaTroBack,
          bSeldaTroNext, gridLayout, progressBar, toolbar, view9, vpSeldaTro);
    }
    // id holds the first failed lookup; with only view9 missing, the message ends in id/view9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
