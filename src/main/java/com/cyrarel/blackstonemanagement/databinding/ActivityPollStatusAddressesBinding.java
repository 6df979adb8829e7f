/*
 * Wraps the activity_poll_status_addresses layout so callers get its empty-state text, search box
 * and list as typed fields instead of repeated id lookups. Callers either use inflate, which
 * builds the view tree and hands its root to bind, or call bind on a tree they already have. bind
 * resolves each required child by id in a fixed order and either returns a fully filled instance
 * or throws, so a returned binding never holds a null view.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityPollStatusAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final SearchView vAddressSearch;

  @NonNull
  public final ListView vPoolCheckInProjects;

  private ActivityPollStatusAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView empty, @NonNull SearchView vAddressSearch,
      @NonNull ListView vPoolCheckInProjects) {
    this.rootView = rootView;
    this.empty = empty;
    this.vAddressSearch = vAddressSearch;
    this.vPoolCheckInProjects = vPoolCheckInProjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollStatusAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollStatusAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params for the root's
    // layout attributes; attaching is done by hand just below, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poll_status_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollStatusAddressesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.vAddressSearch;
      SearchView vAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (vAddressSearch == null) {
        break missingId;
      }

      id = R.id.vPoolCheckInProjects;
      ListView vPoolCheckInProjects = ViewBindings.findChildViewById(rootView, id);
      if (vPoolCheckInProjects == null) {
        break missingId;
      }

      return new ActivityPollStatusAddressesBinding((ConstraintLayout) rootView, empty,
          vAddressSearch, vPoolCheckInProjects);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the missing view; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
