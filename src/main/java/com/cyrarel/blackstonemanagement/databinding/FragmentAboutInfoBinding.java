/*
 * Wraps the view tree inflated from R.layout.fragment_about_info and exposes its single
 * ExpandableListView as a field, so callers skip repeated findViewById lookups. Both inflate
 * overloads lead into bind, which checks that the child exists before building the object, so an
 * instance never holds a null view.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentAboutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvAboutInfo;

  private FragmentAboutInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvAboutInfo) {
    this.rootView = rootView;
    this.elvAboutInfo = elvAboutInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing child, id records which one and the break skips the constructor to reach the
    // single throw below.
    missingId: {
      ExpandableListView elvAboutInfo = ViewBindings.findChildViewById(rootView, R.id.elv_about_info);
      if (elvAboutInfo == null) {
        id = R.id.elv_about_info;
        break missingId;
      }
      // Casting assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentAboutInfoBinding((LinearLayout) rootView, elvAboutInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
