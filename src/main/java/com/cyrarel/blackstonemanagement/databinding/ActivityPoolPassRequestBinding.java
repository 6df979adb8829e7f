/*
 * Holds typed references to the views of the activity_pool_pass_request layout: two buttons, a
 * linear layout, a plain view and a ViewPager under a RelativeLayout root. Both inflate overloads
 * end in bind, which looks up every child by id and builds the binding only when all five are
 * present. Callers cannot construct it any other way, and since every field is final, an instance
 * stays tied to the one view tree it was built from.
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

public final class ActivityPoolPassRequestBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands it back already typed as RelativeLayout, so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bPoolpassBack;

  @NonNull
  public final Button bPoolpassNext;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager vpPoolpassReq;

  private ActivityPoolPassRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bPoolpassBack, @NonNull Button bPoolpassNext,
      @NonNull LinearLayout gridLayout, @NonNull View view3,
      @NonNull ViewPager vpPoolpassReq) {
    this.rootView = rootView;
    this.bPoolpassBack = bPoolpassBack;
    this.bPoolpassNext = bPoolpassNext;
    this.gridLayout = gridLayout;
    this.view3 = view3;
    this.vpPoolpassReq = vpPoolpassReq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolPassRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, ready for
    // something like setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolPassRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view yet; attaching happens below only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pool_pass_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolPassRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_poolpass_back;
      // findChildViewById searches the views beneath rootView; the lookups run in this fixed
      // order, so the failure below always names the first absent id.
      Button bPoolpassBack = ViewBindings.findChildViewById(rootView, id);
      if (bPoolpassBack == null) {
        break missingId;
      }

      id = R.id.b_poolpass_next;
      Button bPoolpassNext = ViewBindings.findChildViewById(rootView, id);
      if (bPoolpassNext == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.vp_poolpass_req;
      ViewPager vpPoolpassReq = ViewBindings.findChildViewById(rootView, id);
      if (vpPoolpassReq == null) {
        break missingId;
      }

      // The cast is reached only after all five lookups succeed, and throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityPoolPassRequestBinding((RelativeLayout) rootView, bPoolpassBack,
          bPoolpassNext, gridLayout, view3, vpPoolpassReq);
    }
    // Turns the numeric id into its resource name; if only b_poolpass_next is absent, id still
    // holds that value and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
