/*
 * Gives typed access to the ProgressBar and ListView with ids in the activity_all_news layout,
 * whose root is a LinearLayout. Both inflate methods build the tree and end in bind. bind returns
 * a binding only when both views are found and otherwise throws, naming the first missing id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityAllNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar vLatestNewsLoading;

  @NonNull
  public final ListView vNewsList;

  private ActivityAllNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar vLatestNewsLoading, @NonNull ListView vNewsList) {
    this.rootView = rootView;
    this.vLatestNewsLoading = vLatestNewsLoading;
    this.vNewsList = vNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes in with false so it can shape layout params without attaching. Attaching is done
    // below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ProgressBar is checked first, so if both views are missing the message names
      // v_latest_news_loading.
      id = R.id.v_latest_news_loading;
      ProgressBar vLatestNewsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLatestNewsLoading == null) {
        break missingId;
      }

      id = R.id.v_news_list;
      ListView vNewsList = ViewBindings.findChildViewById(rootView, id);
      if (vNewsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAllNewsBinding((LinearLayout) rootView, vLatestNewsLoading, vNewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
