/*
 * Holds the seven child views of the activity_video_view layout, under a LinearLayout root, in
 * final public fields: TextViews, an ImageButton, a ToggleButton, a FrameLayout and a VideoView.
 * inflate inflates that layout and passes it to bind, and bind can also be given a tree inflated
 * elsewhere. bind checks each id in a fixed order and returns a binding only when all seven are
 * found; otherwise it throws for the first one that is absent.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

/**
 * The constructor is private and called only from bind, so every instance holds seven non-null
 * views.
 */
public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mPlayText;

  /**
   * vCloseButton is typed as TextView; bind accepts a TextView or any subclass such as Button
   * under this id.
   */
  @NonNull
  public final TextView vCloseButton;

  @NonNull
  public final ImageButton vHoaVideoPlay;

  @NonNull
  public final TextView vTxtHoaVideoInfo;

  @NonNull
  public final ToggleButton vVolumeToggle;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView mPlayText,
      @NonNull TextView vCloseButton, @NonNull ImageButton vHoaVideoPlay,
      @NonNull TextView vTxtHoaVideoInfo, @NonNull ToggleButton vVolumeToggle,
      @NonNull FrameLayout videoFrame, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.mPlayText = mPlayText;
    this.vCloseButton = vCloseButton;
    this.vHoaVideoPlay = vHoaVideoPlay;
    this.vTxtHoaVideoInfo = vTxtHoaVideoInfo;
    this.vVolumeToggle = vVolumeToggle;
    this.videoFrame = videoFrame;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; the addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // mPlayText is checked first; if it and videoView are both absent, only mPlayText is
      // reported.
      id = R.id.mPlayText;
      TextView mPlayText = ViewBindings.findChildViewById(rootView, id);
      if (mPlayText == null) {
        break missingId;
      }

      id = R.id.vCloseButton;
      TextView vCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (vCloseButton == null) {
        break missingId;
      }

      id = R.id.vHoaVideoPlay;
      ImageButton vHoaVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (vHoaVideoPlay == null) {
        break missingId;
      }

      id = R.id.vTxtHoaVideoInfo;
      TextView vTxtHoaVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTxtHoaVideoInfo == null) {
        break missingId;
      }

      id = R.id.vVolumeToggle;
      ToggleButton vVolumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (vVolumeToggle == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.videoView;
      // videoView is looked up last, so every other child has already been found before this
      // check.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityVideoViewBinding((LinearLayout) rootView, mPlayText, vCloseButton,
          vHoaVideoPlay, vTxtHoaVideoInfo, vVolumeToggle, videoFrame, videoView);
    }
    // id is the id that came back null, e.g. R.id.video_frame, and the message carries its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
