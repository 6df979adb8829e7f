/*
 * Binds the activity_web_page layout, a RelativeLayout root with a ProgressBar, a Toolbar and a
 * WebView, to typed final fields. inflate inflates that layout and passes it to bind. bind finds
 * the three children by id in a fixed order and either builds the binding or throws for the first
 * one missing.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pWebPageLoad;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The WebView type comes from the local variable in bind, so the view under w_web_page_load must
   * be a WebView or subclass.
   */
  @NonNull
  public final WebView wWebPageLoad;

  private ActivityWebPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pWebPageLoad, @NonNull Toolbar toolbar, @NonNull WebView wWebPageLoad) {
    this.rootView = rootView;
    this.pWebPageLoad = pWebPageLoad;
    this.toolbar = toolbar;
    this.wWebPageLoad = wWebPageLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // p_web_page_load is checked first; if it and w_web_page_load are both absent, only
      // p_web_page_load is named.
      id = R.id.p_web_page_load;
      ProgressBar pWebPageLoad = ViewBindings.findChildViewById(rootView, id);
      if (pWebPageLoad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.w_web_page_load;
      WebView wWebPageLoad = ViewBindings.findChildViewById(rootView, id);
      if (wWebPageLoad == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, checked only after all three children
      // were found.
      return new ActivityWebPageBinding((RelativeLayout) rootView, pWebPageLoad, toolbar,
          wWebPageLoad);
    }
    // id holds the failed id, e.g. R.id.toolbar, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
