/*
 * Starts the video in VideoViewActivity on click and swaps its overlay, hiding the play button and
 * info text and showing the volume toggle.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;

public final class VideoPlayClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoViewActivity activity;

    public VideoPlayClickListener(VideoViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

         // Mode 0 and every other value run the same steps.
         switch (mode) {
             case 0:
                 VideoViewActivity vva = activity;
                 vva.mVideoView.start();
                 vva.mPlayButton.setVisibility(View.GONE);
                 vva.mTxtHoaVideoInfo.setVisibility(View.GONE);
                 vva.mVolumeToggle.setVisibility(View.VISIBLE);
                 break;

            default:
                 VideoViewActivity vva1 = activity;
                 vva1.mVideoView.start();
                 vva1.mPlayButton.setVisibility(View.GONE);
                 vva1.mTxtHoaVideoInfo.setVisibility(View.GONE);
                 vva1.mVolumeToggle.setVisibility(View.VISIBLE);
                 break;
        }
    }
}
