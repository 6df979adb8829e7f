/*
 * Gives typed access to the views of the meet_board_list_item layout so callers do not repeat id
 * lookups. Both inflate overloads end in bind, which looks up the contact button, two image views
 * and three text views below the root and only then calls the private constructor. A missing view
 * ends binding with an exception, so every public field of a returned instance is non-null.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class MeetBoardListItemBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to LinearLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bContactDir;

  @NonNull
  public final ImageView imgDirIcon;

  @NonNull
  public final ImageView imgDirToggle;

  @NonNull
  public final TextView vDirName;

  @NonNull
  public final TextView vDirTitle;

  @NonNull
  public final TextView vDirType;

  private MeetBoardListItemBinding(@NonNull LinearLayout rootView, @NonNull Button bContactDir,
      @NonNull ImageView imgDirIcon, @NonNull ImageView imgDirToggle, @NonNull TextView vDirName,
      @NonNull TextView vDirTitle, @NonNull TextView vDirType) {
    this.rootView = rootView;
    this.bContactDir = bContactDir;
    this.imgDirIcon = imgDirIcon;
    this.imgDirToggle = imgDirToggle;
    this.vDirName = vDirName;
    this.vDirTitle = vDirTitle;
    this.vDirType = vDirType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetBoardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root belongs to no view group
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetBoardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attach is always false
    // here, and the addView below does the attaching so bind sees the same root either way. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.meet_board_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetBoardListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order and the first miss wins: if b_contact_dir is found but
    // img_dir_icon is not, id holds R.id.img_dir_icon and the message names it, even if later
    // views are missing too.
    missingId: {
      id = R.id.b_contact_dir;
      Button bContactDir = ViewBindings.findChildViewById(rootView, id);
      if (bContactDir == null) {
        break missingId;
      }

      id = R.id.img_dir_icon;
      ImageView imgDirIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDirIcon == null) {
        break missingId;
      }

      id = R.id.img_dir_toggle;
      ImageView imgDirToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgDirToggle == null) {
        break missingId;
      }

      id = R.id.v_dir_name;
      TextView vDirName = ViewBindings.findChildViewById(rootView, id);
      if (vDirName == null) {
        break missingId;
      }

      id = R.id.v_dir_title;
      TextView vDirTitle = ViewBindings.findChildViewById(rootView, id);
      if (vDirTitle == null) {
        break missingId;
      }

      id = R.id.v_dir_type;
      TextView vDirType = ViewBindings.findChildViewById(rootView, id);
      if (vDirType == null) {
        break missingId;
      }

      return new MeetBoardListItemBinding((LinearLayout) rootView, bContactDir, imgDirIcon,
          imgDirToggle, vDirName, vDirTitle, vDirType);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
