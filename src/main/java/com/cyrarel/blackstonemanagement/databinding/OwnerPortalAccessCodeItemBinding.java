/*
 * Binds the owner_portal_access_code_item layout, whose root is a RelativeLayout holding an edit
 * image button and two text views. The inflate overloads inflate and pass the root to bind, which
 * resolves the three children in field order and builds the binding, or throws naming the first
 * one not found.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class OwnerPortalAccessCodeItemBinding implements ViewBinding {
  /**
   * Unlike LinearLayout-rooted bindings, this root is a RelativeLayout; bind casts to it, so the
   * given view must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bAccessCodeEdit;

  @NonNull
  public final TextView vAccessCodeSubtitle;

  @NonNull
  public final TextView vAccessCodeTitle;

  private OwnerPortalAccessCodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bAccessCodeEdit, @NonNull TextView vAccessCodeSubtitle,
      @NonNull TextView vAccessCodeTitle) {
    this.rootView = rootView;
    this.bAccessCodeEdit = bAccessCodeEdit;
    this.vAccessCodeSubtitle = vAccessCodeSubtitle;
    this.vAccessCodeTitle = vAccessCodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerPortalAccessCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerPortalAccessCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.owner_portal_access_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerPortalAccessCodeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // bAccessCodeEdit is checked first: if it and vAccessCodeTitle are both absent, only
    // bAccessCodeEdit appears in the message.
    missingId: {
      id = R.id.bAccessCodeEdit;
      ImageButton bAccessCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (bAccessCodeEdit == null) {
        break missingId;
      }

      id = R.id.vAccessCodeSubtitle;
      TextView vAccessCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vAccessCodeSubtitle == null) {
        break missingId;
      }

      id = R.id.vAccessCodeTitle;
      TextView vAccessCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vAccessCodeTitle == null) {
        break missingId;
      }

      return new OwnerPortalAccessCodeItemBinding((RelativeLayout) rootView, bAccessCodeEdit,
          vAccessCodeSubtitle, vAccessCodeTitle);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
