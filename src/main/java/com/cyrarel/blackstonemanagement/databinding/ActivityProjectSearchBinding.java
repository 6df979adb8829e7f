/*
 * Binds the activity_project_search layout: a CoordinatorLayout root holding a search EditText and
 * a ListView. inflate creates the view tree and hands it to bind, which finds both children by id.
 * Bind either returns a binding with every field set or throws naming the first missing id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityProjectSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText eSearch;

  @NonNull
  public final ListView lProjects;

  private ActivityProjectSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText eSearch, @NonNull ListView lProjects) {
    // All three references are final, so the binding cannot be pointed at another tree after
    // construction.
    this.rootView = rootView;
    this.eSearch = eSearch;
    this.lProjects = lProjects;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching means the root gets layout params from parent
    // while the decision to add it is made just below.
    View root = inflater.inflate(R.layout.activity_project_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.eSearch;
      // eSearch is checked before lProjects, so if both are missing the error names eSearch.
      EditText eSearch = ViewBindings.findChildViewById(rootView, id);
      if (eSearch == null) {
        break missingId;
      }

      id = R.id.lProjects;
      ListView lProjects = ViewBindings.findChildViewById(rootView, id);
      if (lProjects == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException when bind is given a root of
      // another type.
      return new ActivityProjectSearchBinding((CoordinatorLayout) rootView, eSearch, lProjects);
    }
    // Converts the stored int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
