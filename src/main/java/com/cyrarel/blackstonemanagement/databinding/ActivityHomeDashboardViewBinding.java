/*
 * Gives typed access to the views of the activity_home_dashboard_view layout, whose root is a
 * ConstraintLayout. Inflating builds the tree and passes its root to bind. bind finds each
 * required view under the root; at the first missing one it throws a NullPointerException naming
 * it, and otherwise it passes all the views to the private constructor. The root is exposed twice,
 * through getRoot and through dashbordId, which hold the same object.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.FooterMenuView;
import com.cyrarel.blackstonemanagement.R;

public final class ActivityHomeDashboardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final Button bMainAllNews;

  @NonNull
  public final Button bMainBtnReadMore;

  @NonNull
  public final View blackOverlay;

  @NonNull
  public final ListView dashboardList;

  @NonNull
  public final ConstraintLayout dashbordId;

  /**
   * FooterMenuView is a class from this app's package. The view with ID footer_menu must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FooterMenuView footerMenu;

  @NonNull
  public final RelativeLayout layoutMain1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView vFaq1;

  @NonNull
  public final TextView vMainFeaturedNews;

  @NonNull
  public final ImageView vMainFeaturedNewsImage;

  private ActivityHomeDashboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertTextView, @NonNull Button bMainAllNews,
      @NonNull Button bMainBtnReadMore, @NonNull View blackOverlay,
      @NonNull ListView dashboardList, @NonNull ConstraintLayout dashbordId,
      @NonNull FooterMenuView footerMenu, @NonNull RelativeLayout layoutMain1,
      @NonNull ProgressBar progressBar, @NonNull TextView vFaq1,
      @NonNull TextView vMainFeaturedNews, @NonNull ImageView vMainFeaturedNewsImage) {
    this.rootView = rootView;
    this.alertTextView = alertTextView;
    this.bMainAllNews = bMainAllNews;
    this.bMainBtnReadMore = bMainBtnReadMore;
    this.blackOverlay = blackOverlay;
    this.dashboardList = dashboardList;
    this.dashbordId = dashbordId;
    this.footerMenu = footerMenu;
    this.layoutMain1 = layoutMain1;
    this.progressBar = progressBar;
    this.vFaq1 = vFaq1;
    this.vMainFeaturedNews = vMainFeaturedNews;
    this.vMainFeaturedNewsImage = vMainFeaturedNewsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDashboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. Attaching is done by
    // hand below, so bind always searches the new tree rather than parent.
    View root = inflater.inflate(R.layout.activity_home_dashboard_view, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both progressBar and v_faq1 are missing, only progressBar is reported, because lookups stop
   * at the first failure in this order.
   */
  @NonNull
  public static ActivityHomeDashboardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alertTextView;
      TextView alertTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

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

      id = R.id.black_overlay;
      View blackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.dashboard_list;
      ListView dashboardList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      // This is taken as the root itself instead of being looked up, because findChildViewById
      // searches only below rootView. This step never breaks out of the block. A root that is not
      // a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout dashbordId = (ConstraintLayout) rootView;

      id = R.id.footer_menu;
      FooterMenuView footerMenu = ViewBindings.findChildViewById(rootView, id);
      if (footerMenu == null) {
        break missingId;
      }

      id = R.id.layout_main_1;
      RelativeLayout layoutMain1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.v_faq1;
      TextView vFaq1 = ViewBindings.findChildViewById(rootView, id);
      if (vFaq1 == null) {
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

      // dashbordId and the first argument are the same object cast twice, so getRoot() and
      // dashbordId return the same view.
      return new ActivityHomeDashboardViewBinding((ConstraintLayout) rootView, alertTextView,
          bMainAllNews, bMainBtnReadMore, blackOverlay, dashboardList, dashbordId, footerMenu,
          layoutMain1, progressBar, vFaq1, vMainFeaturedNews, vMainFeaturedNewsImage);
    }
    // On a missing view such as progressBar, the message reads "Missing required view with ID:
    // com.cyrarel.blackstonemanagement:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the ID of the failed lookup, since the dashbordId step neither sets an ID nor
    // breaks out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
