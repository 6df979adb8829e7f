/*
 * Binds the activity_project_list_search layout, a CoordinatorLayout holding an app bar, a
 * toolbar, a search EditText, a ListView and a TextView, into one object with a field per view.
 * inflate builds the tree from the layout resource and passes it to bind. bind resolves the five
 * children in a fixed order and either returns a fully filled binding or throws naming the first
 * id it could not find. No field is ever left null in a returned instance.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityProjectListSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText eSearchProject;

  /**
   * A TextView bound under the id empty; like the other fields it is looked up, not created, so
   * the layout must declare it.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView lvProjects;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProjectListSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText eSearchProject,
      @NonNull TextView empty, @NonNull ListView lvProjects, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.eSearchProject = eSearchProject;
    this.empty = empty;
    this.lvProjects = lvProjects;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent and nothing added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching stays under this method's control; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_project_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Every lookup below follows the same pattern: store the id first, then search, so that a
      // break leaves id pointing at the view that was not found.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.eSearchProject;
      EditText eSearchProject = ViewBindings.findChildViewById(rootView, id);
      if (eSearchProject == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.lvProjects;
      ListView lvProjects = ViewBindings.findChildViewById(rootView, id);
      if (lvProjects == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the tree's
      // root is not a CoordinatorLayout.
      return new ActivityProjectListSearchBinding((CoordinatorLayout) rootView, appBarLayout,
          eSearchProject, empty, lvProjects, toolbar);
    }
    // For example, a layout lacking lvProjects stops at that lookup, and the message names
    // lvProjects even if toolbar is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
