/*
 * Binds the activity_news_read layout to typed fields. inflate builds the view tree without
 * letting the inflater attach it, optionally adds it to a parent, and passes the root to bind.
 * bind looks up eight required views by id in a fixed order. It returns a binding holding all of
 * them, or throws naming the first one it could not find. Every field is final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityNewsReadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout newsHeaderRelativeLayout;

  @NonNull
  public final ProgressBar pNewsLoad;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView vNewContent;

  @NonNull
  public final TextView vNewsDate;

  @NonNull
  public final TextView vNewsSource;

  @NonNull
  public final TextView vNewsSubTitle;

  @NonNull
  public final TextView vNewsTitle;

  private ActivityNewsReadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout newsHeaderRelativeLayout, @NonNull ProgressBar pNewsLoad,
      @NonNull Toolbar toolbar, @NonNull WebView vNewContent, @NonNull TextView vNewsDate,
      @NonNull TextView vNewsSource, @NonNull TextView vNewsSubTitle,
      @NonNull TextView vNewsTitle) {
    this.rootView = rootView;
    this.newsHeaderRelativeLayout = newsHeaderRelativeLayout;
    this.pNewsLoad = pNewsLoad;
    this.toolbar = toolbar;
    this.vNewContent = vNewContent;
    this.vNewsDate = vNewsDate;
    this.vNewsSource = vNewsSource;
    this.vNewsSubTitle = vNewsSubTitle;
    this.vNewsTitle = vNewsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent, and parent is still used to build the root's layout params. When attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_news_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.news_header_relativeLayout;
      RelativeLayout newsHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsHeaderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.p_news_load;
      ProgressBar pNewsLoad = ViewBindings.findChildViewById(rootView, id);
      if (pNewsLoad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_new_content;
      WebView vNewContent = ViewBindings.findChildViewById(rootView, id);
      if (vNewContent == null) {
        break missingId;
      }

      id = R.id.v_news_date;
      TextView vNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (vNewsDate == null) {
        break missingId;
      }

      id = R.id.v_news_source;
      TextView vNewsSource = ViewBindings.findChildViewById(rootView, id);
      if (vNewsSource == null) {
        break missingId;
      }

      id = R.id.v_news_sub_title;
      TextView vNewsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNewsSubTitle == null) {
        break missingId;
      }

      id = R.id.v_news_title;
      TextView vNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNewsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root class fails here
      // with ClassCastException.
      return new ActivityNewsReadBinding((CoordinatorLayout) rootView, newsHeaderRelativeLayout,
          pNewsLoad, toolbar, vNewContent, vNewsDate, vNewsSource, vNewsSubTitle, vNewsTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the header and the progress bar are found but the toolbar is not, id is R.id.toolbar and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
