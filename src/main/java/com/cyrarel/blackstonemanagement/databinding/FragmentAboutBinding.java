/*
 * Binds fragment_about, a LinearLayout root holding one WebView, exposed as wAboutus. Each inflate
 * path builds the views and passes the root to bind. bind finds the WebView by id and either
 * returns the binding or throws naming that id. Callers load content into the WebView through the
 * field.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wAboutus;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull WebView wAboutus) {
    this.rootView = rootView;
    this.wAboutus = wAboutus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout params take effect only once it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.w_aboutus;
      // The WebView must sit beneath the root; a root that is itself the WebView is not matched,
      // because the search covers only children.
      WebView wAboutus = ViewBindings.findChildViewById(rootView, id);
      if (wAboutus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, wAboutus);
    }
    // Message e.g. "Missing required view with ID:
    // com.cyrarel.blackstonemanagement:id/w_aboutus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
