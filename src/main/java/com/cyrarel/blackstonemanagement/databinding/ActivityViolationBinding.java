/*
 * Binds the activity_violation layout, a LinearLayout root with a Toolbar and a TextView, to typed
 * fields. inflate creates the tree from that layout and calls bind, which finds both children by
 * id and builds the binding, or throws naming the first one not found.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView violationTitle;

  private ActivityViolationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView violationTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.violationTitle = violationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.toolbar;
      // toolbar is checked before violationTitle, so when both are absent the message names
      // toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.violationTitle;
      TextView violationTitle = ViewBindings.findChildViewById(rootView, id);
      if (violationTitle == null) {
        break missingId;
      }

      // Both children were found; the root must still be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityViolationBinding((LinearLayout) rootView, toolbar, violationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
