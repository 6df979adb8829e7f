/*
 * Binds a ConstraintLayout screen to a continue button and a ListView. inflate passes the inflated
 * root to bind. bind looks up the button first, then the list, and either returns an instance
 * holding both or throws naming whichever it failed to find first.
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

public final class ActivityPollCheckInProjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bContinue;

  @NonNull
  public final ListView vPoolCheckInProjects;

  private ActivityPollCheckInProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bContinue, @NonNull ListView vPoolCheckInProjects) {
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
  public static ActivityPollCheckInProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollCheckInProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects. Attaching with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_poll_check_in_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollCheckInProjectsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If bContinue is missing, the break happens before the list is searched, so the error names
    // bContinue even when both views are absent.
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

      // Runs only when both lookups succeeded. The cast requires a ConstraintLayout root.
      return new ActivityPollCheckInProjectsBinding((ConstraintLayout) rootView, bContinue,
          vPoolCheckInProjects);
    }
    // Reports the failure by resource name, e.g. "<package>:id/vPoolCheckInProjects".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
