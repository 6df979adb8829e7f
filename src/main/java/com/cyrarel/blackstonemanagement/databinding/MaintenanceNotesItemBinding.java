/*
 * Binds the maintenance_notes_item layout, a LinearLayout with four text views, to final fields.
 * Both inflate overloads funnel into bind, which checks the four IDs in order and either builds
 * the holder through the private constructor or throws naming the first absent ID.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class MaintenanceNotesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vAction;

  @NonNull
  public final TextView vDate;

  @NonNull
  public final TextView vName;

  @NonNull
  public final TextView vNotes;

  private MaintenanceNotesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vAction,
      @NonNull TextView vDate, @NonNull TextView vName, @NonNull TextView vNotes) {
    this.rootView = rootView;
    this.vAction = vAction;
    this.vDate = vDate;
    this.vName = vName;
    this.vNotes = vNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceNotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceNotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means bind always receives the layout's
    // own root, not the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.maintenance_notes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceNotesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vAction;
      TextView vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.vDate;
      TextView vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vNotes;
      TextView vNotes = ViewBindings.findChildViewById(rootView, id);
      if (vNotes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new MaintenanceNotesItemBinding((LinearLayout) rootView, vAction, vDate, vName,
          vNotes);
    }
    // Example: a layout without vName passes the vAction and vDate checks and leaves id at
    // R.id.vName, which getResourceName turns into the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
