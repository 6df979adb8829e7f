/*
 * Binds activity_main, a LinearLayout root with buttons, text views, an image, nested layouts and
 * a MyGridView, to twelve typed final fields. Callers get an instance from inflate, which creates
 * the view tree, or from bind when the tree already exists. bind looks up all twelve ids in order
 * and hands them to the private constructor only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. Several ids here, such as b_main_all_news and
 * v_main_featured_news, also appear in the home layout's binding, but each binding searches only
 * under its own root.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.MyGridView;
import com.cyrarel.blackstonemanagement.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bMainAllNews;

  @NonNull
  public final Button bMainBtnReadMore;

  @NonNull
  public final Button bMainMore;

  @NonNull
  public final RelativeLayout layoutMain1;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final RelativeLayout rlayoutMain;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView vFaq;

  @NonNull
  public final TextView vMainFeaturedNews;

  @NonNull
  public final ImageView vMainFeaturedNewsImage;

  /**
   * Typed as the app's MyGridView, so the view under v_main_grid must be that class or a subclass,
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final MyGridView vMainGrid;

  /**
   * Private so that bind is the only entry point. Argument order must match bind's call, since
   * TextView and RelativeLayout parameters sit side by side and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button bMainAllNews,
      @NonNull Button bMainBtnReadMore, @NonNull Button bMainMore,
      @NonNull RelativeLayout layoutMain1, @NonNull LinearLayout linearLayoutMain,
      @NonNull RelativeLayout rlayoutMain, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView vFaq, @NonNull TextView vMainFeaturedNews,
      @NonNull ImageView vMainFeaturedNewsImage, @NonNull MyGridView vMainGrid) {
    this.rootView = rootView;
    this.bMainAllNews = bMainAllNews;
    this.bMainBtnReadMore = bMainBtnReadMore;
    this.bMainMore = bMainMore;
    this.layoutMain1 = layoutMain1;
    this.linearLayoutMain = linearLayoutMain;
    this.rlayoutMain = rlayoutMain;
    this.textView = textView;
    this.textView2 = textView2;
    this.vFaq = vFaq;
    this.vMainFeaturedNews = vMainFeaturedNews;
    this.vMainFeaturedNewsImage = vMainFeaturedNewsImage;
    this.vMainGrid = vMainGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's LinearLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation. This path requires a non-null parent, and the
    // view is added before bind checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all twelve ids, each with a view of
   * its field's declared type.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting: if both b_main_more and v_faq were missing, the
      // exception would name b_main_more because it is checked first.
      id = R.id.b_main_all_news;
      Button bMainAllNews = ViewBindings.findChildViewById(rootView, id);
      if (bMainAllNews == null) {
        break missingId;
      }

      id = R.id.b_main_btn_read_more;
      Button bMainBtnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (bMainBtnReadMore == null) {
        break missingId;
      }

      id = R.id.b_main_more;
      Button bMainMore = ViewBindings.findChildViewById(rootView, id);
      if (bMainMore == null) {
        break missingId;
      }

      id = R.id.layout_main_1;
      RelativeLayout layoutMain1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain1 == null) {
        break missingId;
      }

      id = R.id.linearLayout_main;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.rlayout_main;
      RelativeLayout rlayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutMain == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.v_faq;
      TextView vFaq = ViewBindings.findChildViewById(rootView, id);
      if (vFaq == null) {
        break missingId;
      }

      id = R.id.v_main_featured_news;
      TextView vMainFeaturedNews = ViewBindings.findChildViewById(rootView, id);
      if (vMainFeaturedNews == null) {
        break missingId;
      }

      id = R.id.v_main_featured_news_image;
      ImageView vMainFeaturedNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (vMainFeaturedNewsImage == null) {
        break missingId;
      }

      // Last check; getting past it means all twelve views were found, and only then is the
      // binding built.
      id = R.id.v_main_grid;
      MyGridView vMainGrid = ViewBindings.findChildViewById(rootView, id);
      if (vMainGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bMainAllNews, bMainBtnReadMore,
          bMainMore, layoutMain1, linearLayoutMain, rlayoutMain, textView, textView2, vFaq,
          vMainFeaturedNews, vMainFeaturedNewsImage, vMainGrid);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
