/*
 * Binds the maintanance_list_item layout, a LinearLayout with six text views, to final fields read
 * by whoever fills the item. The inflate overloads create the root and pass it to bind, which
 * resolves the six IDs in a fixed order and either builds the holder or throws with the first
 * missing ID's name.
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

public final class MaintananceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vDate;

  @NonNull
  public final TextView vId;

  @NonNull
  public final TextView vName;

  @NonNull
  public final TextView vPropertyName;

  @NonNull
  public final TextView vStatus;

  @NonNull
  public final TextView vTypeOfWork;

  private MaintananceListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vDate,
      @NonNull TextView vId, @NonNull TextView vName, @NonNull TextView vPropertyName,
      @NonNull TextView vStatus, @NonNull TextView vTypeOfWork) {
    this.rootView = rootView;
    this.vDate = vDate;
    this.vId = vId;
    this.vName = vName;
    this.vPropertyName = vPropertyName;
    this.vStatus = vStatus;
    this.vTypeOfWork = vTypeOfWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintananceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintananceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the layout parameters, but attaching is left to the addView below,
    // which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.maintanance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintananceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vDate;
      TextView vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }

      id = R.id.vId;
      TextView vId = ViewBindings.findChildViewById(rootView, id);
      if (vId == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vPropertyName;
      TextView vPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (vPropertyName == null) {
        break missingId;
      }

      id = R.id.vStatus;
      TextView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vTypeOfWork;
      TextView vTypeOfWork = ViewBindings.findChildViewById(rootView, id);
      if (vTypeOfWork == null) {
        break missingId;
      }

      // All six lookups returned views, so each @NonNull field is satisfied; the cast assumes a
      // LinearLayout top element and throws ClassCastException otherwise.
      return new MaintananceListItemBinding((LinearLayout) rootView, vDate, vId, vName,
          vPropertyName, vStatus, vTypeOfWork);
    }
    // Example: if vPropertyName and vTypeOfWork are both missing, the vPropertyName check is
    // reached first, so id holds R.id.vPropertyName and only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
