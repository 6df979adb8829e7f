/*
 * Wraps the unit_list_item layout, a ConstraintLayout root holding two required TextViews for a
 * unit's id and name. The inflate overloads build the view tree and pass it to bind. bind looks up
 * the two text views in a fixed order and stops at the first one that is missing. In that case it
 * throws a NullPointerException carrying that view's resource name.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class UnitListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vUnitId;

  @NonNull
  public final TextView vUnitName;

  private UnitListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vUnitId,
      @NonNull TextView vUnitName) {
    this.rootView = rootView;
    this.vUnitId = vUnitId;
    this.vUnitName = vUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so a true attachToParent with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.unit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in a fixed order and each failure breaks out with id set to the view that was
      // just sought.
      id = R.id.vUnitId;
      TextView vUnitId = ViewBindings.findChildViewById(rootView, id);
      if (vUnitId == null) {
        break missingId;
      }

      // id is overwritten only after vUnitId was found, so when both views are missing the
      // exception names vUnitId.
      id = R.id.vUnitName;
      TextView vUnitName = ViewBindings.findChildViewById(rootView, id);
      if (vUnitName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new UnitListItemBinding((ConstraintLayout) rootView, vUnitId, vUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
