/*
 * Binds event_list_item, a LinearLayout root holding six TextViews for an event's description,
 * location and notification fields. Each inflate path builds the view tree and sends its root to
 * bind. bind finds the six text views by id in a fixed order and either returns a binding holding
 * all six or throws naming the first id it could not find. The fields are final and set once, so
 * one binding stays tied to one inflated root.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class EventListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vEventDesc;

  @NonNull
  public final TextView vEventLocation;

  @NonNull
  public final TextView vNotifDateTime;

  @NonNull
  public final TextView vNotifDay;

  @NonNull
  public final TextView vNotifHead;

  @NonNull
  public final TextView vNotifTitle;

  /**
   * Private, so a binding can only come from inflate or bind, which make sure every view has been
   * found first.
   */
  private EventListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vEventDesc,
      @NonNull TextView vEventLocation, @NonNull TextView vNotifDateTime,
      @NonNull TextView vNotifDay, @NonNull TextView vNotifHead, @NonNull TextView vNotifTitle) {
    this.rootView = rootView;
    this.vEventDesc = vEventDesc;
    this.vEventLocation = vEventLocation;
    this.vNotifDateTime = vNotifDateTime;
    this.vNotifDay = vNotifDay;
    this.vNotifHead = vNotifHead;
    this.vNotifTitle = vNotifTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are ignored until the view is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; when attachToParent is true,
    // addView attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Layout ids use underscores, e.g. v_event_desc, while the fields use camelCase, e.g.
      // vEventDesc; the order of these blocks is the order in which a missing view is detected.
      id = R.id.v_event_desc;
      TextView vEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (vEventDesc == null) {
        break missingId;
      }

      id = R.id.v_event_location;
      TextView vEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (vEventLocation == null) {
        break missingId;
      }

      id = R.id.v_notif_date_time;
      TextView vNotifDateTime = ViewBindings.findChildViewById(rootView, id);
      if (vNotifDateTime == null) {
        break missingId;
      }

      id = R.id.v_notif_day;
      TextView vNotifDay = ViewBindings.findChildViewById(rootView, id);
      if (vNotifDay == null) {
        break missingId;
      }

      id = R.id.v_notif_head;
      TextView vNotifHead = ViewBindings.findChildViewById(rootView, id);
      if (vNotifHead == null) {
        break missingId;
      }

      // Each lookup casts to TextView, so a view with this id of another type throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.v_notif_title;
      TextView vNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNotifTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new EventListItemBinding((LinearLayout) rootView, vEventDesc, vEventLocation,
          vNotifDateTime, vNotifDay, vNotifHead, vNotifTitle);
    }
    // Message e.g. "Missing required view with ID:
    // com.cyrarel.blackstonemanagement:id/v_notif_day".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
