/*
 * Binds the main maintenance layout: a LinearLayout root holding an appcompat Toolbar, a ListView,
 * a ProgressBar, a TextView and a Button. inflate produces the tree and passes it to bind, and
 * bind is the single place that locates children and creates the binding. Each child is looked up
 * by id in a fixed order, stopping at the first one missing. The binding exposes each child as a
 * final public field and the root through getRoot.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  /**
   * Not public; getRoot is its accessor and returns it as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView apiErrorMessage;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The appcompat Toolbar class, not the platform one; a platform Toolbar under this id would fail
   * the typed lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull Button actionBtn,
      @NonNull TextView apiErrorMessage, @NonNull ListView listView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.apiErrorMessage = apiErrorMessage;
    this.listView = listView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attaching the returned root is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; attachment, if requested, happens once in the
    // next step.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips construction and lands on the error path with id still
    // set.
    missingId: {
      id = R.id.actionBtn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.apiErrorMessage;
      TextView apiErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorMessage == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another class.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, actionBtn, apiErrorMessage,
          listView, progressBar, toolbar);
    }
    // Only the first missing view in lookup order is reported. If actionBtn exists but
    // apiErrorMessage does not, the exception names apiErrorMessage and the remaining three
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
