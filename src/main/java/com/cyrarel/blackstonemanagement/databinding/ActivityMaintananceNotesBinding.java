/*
 * Turns the maintenance-notes layout into a view tree and collects five required children (four
 * TextViews and a ListView) under a LinearLayout root. inflate hands the inflated root to bind,
 * which alone builds instances, so every instance comes from the same ordered sequence of id
 * lookups. Lookups stop at the first view that is missing, and the failure is reported by its
 * resource name instead of yielding a partly filled binding. The resulting fields are final and
 * set once, so the binding reflects the tree as it was when bind ran.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityMaintananceNotesBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final ListView vMaintenenceNotes;

  @NonNull
  public final TextView vPropertyName;

  /**
   * Takes already-checked views from bind; it validates nothing itself.
   */
  private ActivityMaintananceNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull ListView vMaintenenceNotes, @NonNull TextView vPropertyName) {
    this.rootView = rootView;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.vMaintenenceNotes = vMaintenenceNotes;
    this.vPropertyName = vPropertyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintananceNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintananceNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root manually keeps the returned root
    // the layout itself, not the parent.
    View root = inflater.inflate(R.layout.activity_maintanance_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintananceNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // names the view that was missing.
    missingId: {
      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      // The generic lookup is assigned to ListView, so a view with this id of another class throws
      // ClassCastException rather than returning null.
      id = R.id.vMaintenenceNotes;
      ListView vMaintenenceNotes = ViewBindings.findChildViewById(rootView, id);
      if (vMaintenenceNotes == null) {
        break missingId;
      }

      id = R.id.vPropertyName;
      TextView vPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (vPropertyName == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout: a different root class would throw here after all five
      // children were found.
      return new ActivityMaintananceNotesBinding((LinearLayout) rootView, textView45, textView46,
          textView47, vMaintenenceNotes, vPropertyName);
    }
    // Lookup order decides the report when several views are missing: with both textView46 and
    // vPropertyName absent, only textView46 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
