/*
 * Binds the activity_pool_list layout, rooted in a LinearLayout, to nine typed views: five text
 * views, a nested LinearLayout, a progress bar, a RecyclerView and an AppCompat Toolbar. inflate
 * builds the tree from the layout resource and hands its root to bind. bind looks the ids up in
 * declaration order and either returns an instance holding every view or throws, naming the first
 * one it could not find.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityPoolListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout element with this id must be a TextView or a subclass
   * such as Button; the lookup result is assigned to this type, and a mismatch fails in bind with
   * a ClassCastException.
   */
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView apiErrorMessage;

  @NonNull
  public final TextView guestCount;

  @NonNull
  public final TextView poolDescription;

  @NonNull
  public final LinearLayout poolInfoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView regMemberCount;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout element must
   * be that class or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityPoolListBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView apiErrorMessage, @NonNull TextView guestCount,
      @NonNull TextView poolDescription, @NonNull LinearLayout poolInfoLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView regMemberCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.apiErrorMessage = apiErrorMessage;
    this.guestCount = guestCount;
    this.poolDescription = poolDescription;
    this.poolInfoLayout = poolInfoLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.regMemberCount = regMemberCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the root while still letting a non-null
    // parent supply its layout params; attaching happens below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_pool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // With a layout lacking only toolbar, all eight earlier lookups succeed, id ends as
    // R.id.toolbar, and the thrown message names toolbar; a layout lacking several views reports
    // only the earliest of them in this order.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.apiErrorMessage;
      TextView apiErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorMessage == null) {
        break missingId;
      }

      id = R.id.guestCount;
      TextView guestCount = ViewBindings.findChildViewById(rootView, id);
      if (guestCount == null) {
        break missingId;
      }

      id = R.id.poolDescription;
      TextView poolDescription = ViewBindings.findChildViewById(rootView, id);
      if (poolDescription == null) {
        break missingId;
      }

      id = R.id.poolInfoLayout;
      LinearLayout poolInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (poolInfoLayout == null) {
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

      id = R.id.regMemberCount;
      TextView regMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (regMemberCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPoolListBinding((LinearLayout) rootView, actionBtn, apiErrorMessage,
          guestCount, poolDescription, poolInfoLayout, progressBar, recyclerView, regMemberCount,
          toolbar);
    }
    // Runs only after a break, turning the saved id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
