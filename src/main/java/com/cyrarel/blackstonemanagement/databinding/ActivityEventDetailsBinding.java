/*
 * Exposes the activity_event_details layout as typed fields: a toolbar, an add-to-calendar button,
 * four LinearLayout groups, five numbered TextViews, and seven meeting TextViews for title, date,
 * time, start, end, location and details. Both inflate overloads produce the view tree and pass
 * its root to bind. bind checks the eighteen children one after another and builds the instance
 * only when all are present, so the fields are non-null for the life of the binding. The first
 * missing child ends binding with a NullPointerException that names its id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * The root handed to bind, kept so getRoot can return it for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bAddEventToCalendar;

  /**
   * The four group layouts are bound as LinearLayout; changing one to another layout class in the
   * layout file makes binding fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout lDateGroup;

  @NonNull
  public final LinearLayout lEndGroup;

  @NonNull
  public final LinearLayout lStartGroup;

  @NonNull
  public final LinearLayout lTimeGroup;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView vMeetingDate;

  @NonNull
  public final TextView vMeetingDetails;

  @NonNull
  public final TextView vMeetingEndDate;

  @NonNull
  public final TextView vMeetingLocation;

  @NonNull
  public final TextView vMeetingStartDate;

  @NonNull
  public final TextView vMeetingTime;

  @NonNull
  public final TextView vMeetingTitle;

  /**
   * Instances come only from bind, which has already checked that every argument is non-null.
   */
  private ActivityEventDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button bAddEventToCalendar, @NonNull LinearLayout lDateGroup,
      @NonNull LinearLayout lEndGroup, @NonNull LinearLayout lStartGroup,
      @NonNull LinearLayout lTimeGroup, @NonNull TextView textView71, @NonNull TextView textView72,
      @NonNull TextView textView73, @NonNull TextView textView74, @NonNull TextView textView75,
      @NonNull Toolbar toolbar, @NonNull TextView vMeetingDate, @NonNull TextView vMeetingDetails,
      @NonNull TextView vMeetingEndDate, @NonNull TextView vMeetingLocation,
      @NonNull TextView vMeetingStartDate, @NonNull TextView vMeetingTime,
      @NonNull TextView vMeetingTitle) {
    this.rootView = rootView;
    this.bAddEventToCalendar = bAddEventToCalendar;
    this.lDateGroup = lDateGroup;
    this.lEndGroup = lEndGroup;
    this.lStartGroup = lStartGroup;
    this.lTimeGroup = lTimeGroup;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.toolbar = toolbar;
    this.vMeetingDate = vMeetingDate;
    this.vMeetingDetails = vMeetingDetails;
    this.vMeetingEndDate = vMeetingEndDate;
    this.vMeetingLocation = vMeetingLocation;
    this.vMeetingStartDate = vMeetingStartDate;
    this.vMeetingTime = vMeetingTime;
    this.vMeetingTitle = vMeetingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; with no parent to build them, the layout params declared on the root
    // element are not applied until the root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the call returns the inflated view rather than
    // parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any view
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow a fixed order and stop at the first null; for a layout missing both
      // textView73 and vMeetingTime, textView73 is reported and vMeetingTime is never searched.
      id = R.id.bAddEventToCalendar;
      // findChildViewById only searches below rootView, so an id placed on the root itself is not
      // found.
      Button bAddEventToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bAddEventToCalendar == null) {
        break missingId;
      }

      id = R.id.lDateGroup;
      LinearLayout lDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (lDateGroup == null) {
        break missingId;
      }

      id = R.id.lEndGroup;
      LinearLayout lEndGroup = ViewBindings.findChildViewById(rootView, id);
      if (lEndGroup == null) {
        break missingId;
      }

      id = R.id.lStartGroup;
      LinearLayout lStartGroup = ViewBindings.findChildViewById(rootView, id);
      if (lStartGroup == null) {
        break missingId;
      }

      id = R.id.lTimeGroup;
      LinearLayout lTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (lTimeGroup == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      // The toolbar is typed as the androidx Toolbar, so a platform android.widget.Toolbar in the
      // layout fails the assignment with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vMeetingDate;
      TextView vMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (vMeetingDate == null) {
        break missingId;
      }

      id = R.id.vMeetingDetails;
      TextView vMeetingDetails = ViewBindings.findChildViewById(rootView, id);
      if (vMeetingDetails == null) {
        break missingId;
      }

      id = R.id.vMeetingEndDate;
      TextView vMeetingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (vMeetingEndDate == null) {
        break missingId;
      }

      id = R.id.vMeetingLocation;
      TextView vMeetingLocation = ViewBindings.findChildViewById(rootView, id);
      if (vMeetingLocation == null) {
        break missingId;
      }

      id = R.id.vMeetingStartDate;
      TextView vMeetingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (vMeetingStartDate == null) {
        break missingId;
      }

      id = R.id.vMeetingTime;
      TextView vMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (vMeetingTime == null) {
        break missingId;
      }

      id = R.id.vMeetingTitle;
      TextView vMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vMeetingTitle == null) {
        break missingId;
      }

      // All eighteen lookups succeeded; the root cast requires a LinearLayout.
      return new ActivityEventDetailsBinding((LinearLayout) rootView, bAddEventToCalendar,
          lDateGroup, lEndGroup, lStartGroup, lTimeGroup, textView71, textView72, textView73,
          textView74, textView75, toolbar, vMeetingDate, vMeetingDetails, vMeetingEndDate,
          vMeetingLocation, vMeetingStartDate, vMeetingTime, vMeetingTitle);
    }
    // getResourceName formats the id as package:type/name, for example ending in id/vMeetingTitle
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
