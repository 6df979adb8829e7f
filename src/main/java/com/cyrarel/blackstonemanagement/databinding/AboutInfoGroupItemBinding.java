/*
 * Wraps the view tree of the about_info_group_item layout, whose root is a LinearLayout holding
 * one TextView with the laptop id. Both inflate methods build the tree and pass it to bind, which
 * finds that TextView once so callers read a field rather than search by id. bind also accepts a
 * tree inflated elsewhere.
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

public final class AboutInfoGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView laptop;

  private AboutInfoGroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView laptop) {
    this.rootView = rootView;
    this.laptop = laptop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutInfoGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutInfoGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching.
    // Attaching is done below only on request, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.about_info_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutInfoGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.laptop;
      TextView laptop = ViewBindings.findChildViewById(rootView, id);
      if (laptop == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new AboutInfoGroupItemBinding((LinearLayout) rootView, laptop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
