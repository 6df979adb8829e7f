/*
 * Binds the fragment_property_list layout, whose LinearLayout root holds a close ImageButton, a
 * ListView, and a RelativeLayout with a title TextView. inflate builds the tree and defers to
 * bind. bind resolves the four views in a fixed order and fails on the first one missing. The
 * returned binding holds non-null references for as long as the caller keeps it.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentPropertyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ListView propertyList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private FragmentPropertyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ListView propertyList,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.propertyList = propertyList;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params applied; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below, not the inflater. A null parent with
    // attachToParent true therefore ends in NullPointerException.
    View root = inflater.inflate(R.layout.fragment_property_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order closeButton, property_list, titleLayout, titleText decides which id is
    // reported when more than one is absent. Each lookup searches below rootView.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.property_list;
      ListView propertyList = ViewBindings.findChildViewById(rootView, id);
      if (propertyList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast assumes the layout root is a
      // LinearLayout.
      return new FragmentPropertyListBinding((LinearLayout) rootView, closeButton, propertyList,
          titleLayout, titleText);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.cyrarel.blackstonemanagement:id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers get either a complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
