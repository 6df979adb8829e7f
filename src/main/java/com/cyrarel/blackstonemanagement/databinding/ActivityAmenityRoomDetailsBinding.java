/*
 * Wraps the amenity room details layout so callers reach each view through a typed field instead
 * of a lookup. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds all thirteen child views by id and hands them, with the root, to the private constructor,
 * which makes bind the only way to create an instance. Once built, the object keeps the root and
 * every child in final fields, and getRoot returns the same root that bind was given.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAmenityRoomDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is CoordinatorLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final TextView rateAmount;

  @NonNull
  public final TextView rateType;

  @NonNull
  public final TextView roomDescription;

  @NonNull
  public final TextView roomDisclaimer;

  @NonNull
  public final TextView roomDisclaimerTitle;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomSize;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Button viewScheduleButton;

  /**
   * Only bind calls this, and it passes only views it has already found, so no field is ever null.
   */
  private ActivityAmenityRoomDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView depositAmount, @NonNull TextView rateAmount, @NonNull TextView rateType,
      @NonNull TextView roomDescription, @NonNull TextView roomDisclaimer,
      @NonNull TextView roomDisclaimerTitle, @NonNull TextView roomName,
      @NonNull TextView roomSize, @NonNull ScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager,
      @NonNull Button viewScheduleButton) {
    this.rootView = rootView;
    this.depositAmount = depositAmount;
    this.rateAmount = rateAmount;
    this.rateType = rateType;
    this.roomDescription = roomDescription;
    this.roomDisclaimer = roomDisclaimer;
    this.roomDisclaimerTitle = roomDisclaimerTitle;
    this.roomName = roomName;
    this.roomSize = roomSize;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewScheduleButton = viewScheduleButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must put getRoot into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityAmenityRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmenityRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent is still given so the root's layout
    // parameters are built for it. Attaching happens separately below so that bind receives the
    // layout root and not the parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_amenity_room_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found. rootView
   * must be this layout's root and a CoordinatorLayout; otherwise the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAmenityRoomDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error code after it, while id still
    // holds the id being searched for. If both rateType and roomSize were missing, the message
    // would name rateType, because it is looked up first.
    missingId: {
      id = R.id.depositAmount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.rateAmount;
      TextView rateAmount = ViewBindings.findChildViewById(rootView, id);
      if (rateAmount == null) {
        break missingId;
      }

      id = R.id.rateType;
      TextView rateType = ViewBindings.findChildViewById(rootView, id);
      if (rateType == null) {
        break missingId;
      }

      id = R.id.roomDescription;
      TextView roomDescription = ViewBindings.findChildViewById(rootView, id);
      if (roomDescription == null) {
        break missingId;
      }

      id = R.id.roomDisclaimer;
      TextView roomDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (roomDisclaimer == null) {
        break missingId;
      }

      id = R.id.roomDisclaimerTitle;
      TextView roomDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.roomSize;
      TextView roomSize = ViewBindings.findChildViewById(rootView, id);
      if (roomSize == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewScheduleButton;
      Button viewScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field of the new binding is set
      // to a found view.
      return new ActivityAmenityRoomDetailsBinding((CoordinatorLayout) rootView, depositAmount,
          rateAmount, rateType, roomDescription, roomDisclaimer, roomDisclaimerTitle, roomName,
          roomSize, scrollView, tabLayout, toolbar, viewPager, viewScheduleButton);
    }
    // Turns the int id into a readable name for the message, e.g.
    // com.cyrarel.blackstonemanagement:id/depositAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, when bind runs, as a NullPointerException, so no binding
    // with an absent view ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
