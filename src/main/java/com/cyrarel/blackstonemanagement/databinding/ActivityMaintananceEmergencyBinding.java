/*
 * Binds the emergency-maintenance layout to typed fields by turning the layout resource into a
 * view tree and looking up four required child views by id. Both inflate overloads end in bind, so
 * every path to an instance runs the same lookups and fails the same way when a view is absent.
 * The lookups are wrapped, together with the RelativeLayout root, in one instance whose fields are
 * final. A missing view stops construction with a NullPointerException naming its id, so an
 * instance never holds a null field.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityMaintananceEmergencyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed RelativeLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emLinearLayout;

  @NonNull
  public final WebView emergencyNotice;

  @NonNull
  public final Button noEmergency;

  @NonNull
  public final Button yesEmergency;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivityMaintananceEmergencyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emLinearLayout, @NonNull WebView emergencyNotice,
      @NonNull Button noEmergency, @NonNull Button yesEmergency) {
    this.rootView = rootView;
    this.emLinearLayout = emLinearLayout;
    this.emergencyNotice = emergencyNotice;
    this.noEmergency = noEmergency;
    this.yesEmergency = yesEmergency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintananceEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintananceEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always left to the step below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_maintanance_emergency, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintananceEmergencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.em_linear_layout;
      LinearLayout emLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emLinearLayout == null) {
        break missingId;
      }

      id = R.id.emergency_notice;
      WebView emergencyNotice = ViewBindings.findChildViewById(rootView, id);
      if (emergencyNotice == null) {
        break missingId;
      }

      id = R.id.no_emergency;
      Button noEmergency = ViewBindings.findChildViewById(rootView, id);
      if (noEmergency == null) {
        break missingId;
      }

      id = R.id.yes_emergency;
      Button yesEmergency = ViewBindings.findChildViewById(rootView, id);
      if (yesEmergency == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, even after all four lookups have succeeded.
      return new ActivityMaintananceEmergencyBinding((RelativeLayout) rootView, emLinearLayout,
          emergencyNotice, noEmergency, yesEmergency);
    }
    // Reached only through a break, with id holding the first absent view in lookup order. For
    // example, if em_linear_layout is found but emergency_notice is not, the message names
    // emergency_notice and the two button lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
