/*
 * Binds the sample_wizard_activity layout, whose FrameLayout root has no child views that this
 * binding exposes, so the binding carries only the root. bind does no lookup; it checks for null
 * and casts.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrarel.blackstonemanagement.R;

public final class SampleWizardActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SampleWizardActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleWizardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleWizardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. Attaching is left to the addView below,
    // so the returned view stays the FrameLayout.
    View root = inflater.inflate(R.layout.sample_wizard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleWizardActivityBinding bind(@NonNull View rootView) {
    // Makes a null root fail with a message naming the parameter instead of passing null on to the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new SampleWizardActivityBinding((FrameLayout) rootView);
  }
}
