/*
 * Binds a ConstraintLayout screen to an empty-state text, a count text and a ListView. inflate
 * creates the view tree and returns the result of bind. bind searches for the three ids in order
 * and either returns all three references or throws naming the first one missing.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityPollCheckInTenantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView vAgentCount;

  @NonNull
  public final ListView vPoolCheckInProjects;

  private ActivityPollCheckInTenantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView empty, @NonNull TextView vAgentCount, @NonNull ListView vPoolCheckInProjects) {
    this.rootView = rootView;
    this.empty = empty;
    this.vAgentCount = vAgentCount;
    this.vPoolCheckInProjects = vPoolCheckInProjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollCheckInTenantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollCheckInTenantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_poll_check_in_tenant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollCheckInTenantListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id tracks the current lookup. When a view is not found, break skips the constructor call,
    // and the code after the block reports that id. Views later in the order are not looked up.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.vAgentCount;
      TextView vAgentCount = ViewBindings.findChildViewById(rootView, id);
      if (vAgentCount == null) {
        break missingId;
      }

      id = R.id.vPoolCheckInProjects;
      ListView vPoolCheckInProjects = ViewBindings.findChildViewById(rootView, id);
      if (vPoolCheckInProjects == null) {
        break missingId;
      }

      // Reached only once empty, vAgentCount and vPoolCheckInProjects were all found. The root has
      // to be a ConstraintLayout.
      return new ActivityPollCheckInTenantListBinding((ConstraintLayout) rootView, empty,
          vAgentCount, vPoolCheckInProjects);
    }
    // The message carries the resource name of the failed id, e.g. "<package>:id/vAgentCount" when
    // the count text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
