/*
 * Binds a screen under a RelativeLayout root to seven views: back and next buttons, a linear
 * layout, a progress bar, a toolbar, a plain view and a ViewPager. inflate builds the view tree
 * and returns bind's result. bind looks the views up one id at a time and builds the instance only
 * when every lookup succeeds. Otherwise it throws with the resource name of the first missing id.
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

public final class ActivityParkingRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bParkingRequestBack;

  @NonNull
  public final Button bParkingRequestNext;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup. The other fields
   * need their exact widget type.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final ViewPager vpParkingRequest;

  private ActivityParkingRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bParkingRequestBack, @NonNull Button bParkingRequestNext,
      @NonNull LinearLayout gridLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull View view4, @NonNull ViewPager vpParkingRequest) {
    this.rootView = rootView;
    this.bParkingRequestBack = bParkingRequestBack;
    this.bParkingRequestNext = bParkingRequestNext;
    this.gridLayout = gridLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.view4 = view4;
    this.vpParkingRequest = vpParkingRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout's root. The parent, when
    // given, only contributes layout params until the explicit addView. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_parking_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Acts as the single failure exit: break leaves the block with id set to the view not found,
    // and the lookups that follow are skipped.
    missingId: {
      id = R.id.b_parking_request_back;
      Button bParkingRequestBack = ViewBindings.findChildViewById(rootView, id);
      if (bParkingRequestBack == null) {
        break missingId;
      }

      id = R.id.b_parking_request_next;
      Button bParkingRequestNext = ViewBindings.findChildViewById(rootView, id);
      if (bParkingRequestNext == null) {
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

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.vp_parking_request;
      ViewPager vpParkingRequest = ViewBindings.findChildViewById(rootView, id);
      if (vpParkingRequest == null) {
        break missingId;
      }

      // All seven views were found by this point. A root that is not a RelativeLayout throws
      // ClassCastException at the cast.
      return new ActivityParkingRequestBinding((RelativeLayout) rootView, bParkingRequestBack,
          bParkingRequestNext, gridLayout, progressBar, toolbar, view4, vpParkingRequest);
    }
    // Converts the last id tried into its resource name, so a missing pager is reported as
    // "<package>:id/vp_parking_request".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
