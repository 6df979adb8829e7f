/*
 * Binds the activity_pool_info layout, whose root is a ConstraintLayout, to a continue button and
 * a list view. inflate creates the tree and passes its root to bind, which finds both children by
 * id, checking bContinue first, and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityPoolInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bContinue;

  @NonNull
  public final ListView vPoolCheckInProjects;

  private ActivityPoolInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button bContinue,
      @NonNull ListView vPoolCheckInProjects) {
    this.rootView = rootView;
    this.bContinue = bContinue;
    this.vPoolCheckInProjects = vPoolCheckInProjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout params; when
    // attachToParent is true the root is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pool_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If bContinue is found but vPoolCheckInProjects is not, id has already been reassigned by
    // then, so the error names vPoolCheckInProjects rather than bContinue.
    missingId: {
      id = R.id.bContinue;
      Button bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.vPoolCheckInProjects;
      ListView vPoolCheckInProjects = ViewBindings.findChildViewById(rootView, id);
      if (vPoolCheckInProjects == null) {
        break missingId;
      }

      return new ActivityPoolInfoBinding((ConstraintLayout) rootView, bContinue,
          vPoolCheckInProjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
