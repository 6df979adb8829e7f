/*
 * Binds the activity_owner_portal_directory_list layout, a CoordinatorLayout root with a toolbar,
 * a search field, a recycler view, a shimmer placeholder and an empty-state text view. inflate
 * creates the tree and passes it to bind. bind finds the five views by id in a fixed order and
 * returns a binding only when all of them are present; otherwise it throws with the name of the
 * first missing id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityOwnerPortalDirectoryListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText eSearchDirectory;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView lOwnerPortalDirectory;

  @NonNull
  public final ShimmerFrameLayout shimmerDirectory;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOwnerPortalDirectoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText eSearchDirectory, @NonNull TextView empty,
      @NonNull RecyclerView lOwnerPortalDirectory,
      @NonNull ShimmerFrameLayout shimmerDirectory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.eSearchDirectory = eSearchDirectory;
    this.empty = empty;
    this.lOwnerPortalDirectory = lOwnerPortalDirectory;
    this.shimmerDirectory = shimmerDirectory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerPortalDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerPortalDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, and parent is used here only for
    // layout params. addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_owner_portal_directory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerPortalDirectoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.eSearchDirectory;
      // The assignment casts the result to EditText, so a view of another class with this id
      // throws ClassCastException here instead of reaching the null check.
      EditText eSearchDirectory = ViewBindings.findChildViewById(rootView, id);
      if (eSearchDirectory == null) {
        break missingId;
      }

      // The app's R.id.empty, the same id the access-codes binding uses, looked up only from this
      // root.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.lOwnerPortalDirectory;
      RecyclerView lOwnerPortalDirectory = ViewBindings.findChildViewById(rootView, id);
      if (lOwnerPortalDirectory == null) {
        break missingId;
      }

      id = R.id.shimmerDirectory;
      ShimmerFrameLayout shimmerDirectory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDirectory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root.
      return new ActivityOwnerPortalDirectoryListBinding((CoordinatorLayout) rootView,
          eSearchDirectory, empty, lOwnerPortalDirectory, shimmerDirectory, toolbar);
    }
    // For example, if eSearchDirectory and empty exist but lOwnerPortalDirectory does not, id is
    // still R.id.lOwnerPortalDirectory and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
