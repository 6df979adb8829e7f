/*
 * Binds the owner_portal_access_code_edit_popup layout, which exposes a single edit text under a
 * LinearLayout root. inflate produces the tree and bind wraps it, throwing with the missing id's
 * name if the edit text is absent.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class OwnerPortalAccessCodeEditPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eAccessCodeEdit;

  private OwnerPortalAccessCodeEditPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eAccessCodeEdit) {
    this.rootView = rootView;
    this.eAccessCodeEdit = eAccessCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerPortalAccessCodeEditPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerPortalAccessCodeEditPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, shapes the root's layout params only; the addView below attaches it when
    // asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.owner_portal_access_code_edit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerPortalAccessCodeEditPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // One required view, so any failure names eAccessCodeEdit.
    missingId: {
      id = R.id.eAccessCodeEdit;
      EditText eAccessCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (eAccessCodeEdit == null) {
        break missingId;
      }

      return new OwnerPortalAccessCodeEditPopupBinding((LinearLayout) rootView, eAccessCodeEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
