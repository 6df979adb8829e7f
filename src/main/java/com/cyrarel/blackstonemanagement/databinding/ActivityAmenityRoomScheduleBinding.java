/*
 * Gives typed access to the amenity room schedule layout, whose root is a RelativeLayout holding a
 * MaterialCalendarView among nine required children. Both inflate overloads create the root and
 * pass it to bind. bind resolves each child by id and passes them, with the root, to the private
 * constructor, and no other code creates an instance. The fields never change after construction,
 * and getRoot returns the same RelativeLayout that bind was given.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ActivityAmenityRoomScheduleBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot; bind casts the incoming root to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calendarContainer;

  @NonNull
  public final ProgressBar calendarLoadingIndicator;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView dateSelectionDesc;

  @NonNull
  public final TextView roomInfoText;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind creates instances; it passes nine children it has already checked for
   * null.
   */
  private ActivityAmenityRoomScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarContainer,
      @NonNull ProgressBar calendarLoadingIndicator, @NonNull MaterialCalendarView calendarView,
      @NonNull ImageButton closeButton, @NonNull TextView dateSelectionDesc,
      @NonNull TextView roomInfoText, @NonNull TextView roomName,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarLoadingIndicator = calendarLoadingIndicator;
    this.calendarView = calendarView;
    this.closeButton = closeButton;
    this.dateSelectionDesc = dateSelectionDesc;
    this.roomInfoText = roomInfoText;
    this.roomName = roomName;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, so the caller must place getRoot in a
   * hierarchy.
   */
  @NonNull
  public static ActivityAmenityRoomScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmenityRoomScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root. The
    // parent only supplies layout parameters, and adding to it is left to the step below.
    View root = inflater.inflate(R.layout.activity_amenity_room_schedule, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the children in a fixed order and gives up at the first one absent. The root must
   * be a RelativeLayout, or the final cast fails with ClassCastException.
   */
  @NonNull
  public static ActivityAmenityRoomScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed. For
    // example, if calendarView and closeButton were both missing, the error would name
    // calendarView, because it is searched first.
    missingId: {
      id = R.id.calendarContainer;
      RelativeLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarLoadingIndicator;
      ProgressBar calendarLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dateSelectionDesc;
      TextView dateSelectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionDesc == null) {
        break missingId;
      }

      id = R.id.roomInfoText;
      TextView roomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoText == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all nine views were found, so each field is filled.
      return new ActivityAmenityRoomScheduleBinding((RelativeLayout) rootView, calendarContainer,
          calendarLoadingIndicator, calendarView, closeButton, dateSelectionDesc, roomInfoText,
          roomName, titleLayout, titleText);
    }
    // getResourceName turns the failing int id back into its package-qualified name, so the
    // message can say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException at bind time, so a layout lacking any of these
    // ids never yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
