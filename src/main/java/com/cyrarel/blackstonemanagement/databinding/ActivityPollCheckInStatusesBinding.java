/*
 * Binds a LinearLayout screen to five views: an empty-state text, a swipe-to-refresh container, a
 * search box, a count text and a ListView. Both inflate overloads pass the inflated root to bind.
 * bind resolves the five ids in order and builds the instance only when all are present. On the
 * first missing one it throws, naming that id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityPollCheckInStatusesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.empty, typed as TextView, so the layout's view with that id
   * must be a TextView.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final SearchView vAddressSearch;

  @NonNull
  public final TextView vAgentCount;

  @NonNull
  public final ListView vPoolCheckInProjects;

  private ActivityPollCheckInStatusesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull SearchView vAddressSearch, @NonNull TextView vAgentCount,
      @NonNull ListView vPoolCheckInProjects) {
    this.rootView = rootView;
    this.empty = empty;
    this.pullToRefresh = pullToRefresh;
    this.vAddressSearch = vAddressSearch;
    this.vAgentCount = vAgentCount;
    this.vPoolCheckInProjects = vPoolCheckInProjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollCheckInStatusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollCheckInStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The inflated root itself is bound, and it is
    // added to the parent separately when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_poll_check_in_statuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollCheckInStatusesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is empty, pullToRefresh, vAddressSearch, vAgentCount, vPoolCheckInProjects. The
    // first null breaks out here with id left on that entry.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.vAddressSearch;
      SearchView vAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (vAddressSearch == null) {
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

      // Reached only if all five lookups returned views. The root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityPollCheckInStatusesBinding((LinearLayout) rootView, empty, pullToRefresh,
          vAddressSearch, vAgentCount, vPoolCheckInProjects);
    }
    // Turns the failed id into its resource name, so a missing search box yields "Missing required
    // view with ID: <package>:id/vAddressSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
