/*
 * Binds the notification_list_item layout: one open button and four text views under a
 * LinearLayout root. Both inflate overloads route through bind, which resolves the five children
 * in field order and returns a binding only when all are present; otherwise it throws with the
 * resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class NotificationListItemBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the given view to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bNotifOpen;

  @NonNull
  public final TextView vNotifDateTime;

  @NonNull
  public final TextView vNotifHead;

  @NonNull
  public final TextView vNotifText;

  @NonNull
  public final TextView vNotifTitle;

  private NotificationListItemBinding(@NonNull LinearLayout rootView, @NonNull Button bNotifOpen,
      @NonNull TextView vNotifDateTime, @NonNull TextView vNotifHead, @NonNull TextView vNotifText,
      @NonNull TextView vNotifTitle) {
    this.rootView = rootView;
    this.bNotifOpen = bNotifOpen;
    this.vNotifDateTime = vNotifDateTime;
    this.vNotifHead = vNotifHead;
    this.vNotifText = vNotifText;
    this.vNotifTitle = vNotifTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done manually so the inflated root, not the parent, is what
    // bind receives; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Order is b_notif_open, date-time, head, text, title: if only v_notif_text is missing, the
    // first three are found, id becomes R.id.v_notif_text and v_notif_title is not searched.
    missingId: {
      id = R.id.b_notif_open;
      Button bNotifOpen = ViewBindings.findChildViewById(rootView, id);
      if (bNotifOpen == null) {
        break missingId;
      }

      id = R.id.v_notif_date_time;
      TextView vNotifDateTime = ViewBindings.findChildViewById(rootView, id);
      if (vNotifDateTime == null) {
        break missingId;
      }

      id = R.id.v_notif_head;
      TextView vNotifHead = ViewBindings.findChildViewById(rootView, id);
      if (vNotifHead == null) {
        break missingId;
      }

      id = R.id.v_notif_text;
      TextView vNotifText = ViewBindings.findChildViewById(rootView, id);
      if (vNotifText == null) {
        break missingId;
      }

      id = R.id.v_notif_title;
      TextView vNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNotifTitle == null) {
        break missingId;
      }

      return new NotificationListItemBinding((LinearLayout) rootView, bNotifOpen, vNotifDateTime,
          vNotifHead, vNotifText, vNotifTitle);
    }
    // id still holds the value set just before the break, so the message names exactly the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
