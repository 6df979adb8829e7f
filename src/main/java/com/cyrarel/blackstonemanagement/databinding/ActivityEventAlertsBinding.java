/*
 * Binds the activity_event_alerts layout by keeping only its ConstraintLayout root, since no
 * children are referenced. The inflate overloads create the view tree, and bind wraps the root
 * after a null check.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityEventAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEventAlertsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventAlertsBinding bind(@NonNull View rootView) {
    // There are no id lookups to fail, so this is the only check; a null root stops here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ActivityEventAlertsBinding((ConstraintLayout) rootView);
  }
}
