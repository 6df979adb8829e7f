/*
 * Binds the property_list_item layout, whose LinearLayout root holds one required text view, and
 * gives callers that text view as a typed field. inflate creates the view tree and passes it to
 * bind. bind looks up the single child and either builds the binding or throws, naming the missing
 * ID.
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

public final class PropertyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ePropListItemTxt;

  private PropertyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ePropListItemTxt) {
    this.rootView = rootView;
    this.ePropListItemTxt = ePropListItemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The false keeps the returned view the LinearLayout
    // root that bind expects, and any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.property_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyListItemBinding bind(@NonNull View rootView) {
    // Look up the required child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.e_prop_list_item_txt;
      TextView ePropListItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (ePropListItemTxt == null) {
        // With a single lookup, the ID reported on failure can only be R.id.e_prop_list_item_txt.
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new PropertyListItemBinding((LinearLayout) rootView, ePropListItemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
