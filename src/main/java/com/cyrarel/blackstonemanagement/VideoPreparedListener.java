/*
 * When the video is ready, stores its MediaPlayer on VideoViewActivity, mutes it and moves
 * playback to the ten-second mark.
 */
package com.cyrarel.blackstonemanagement;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoViewActivity activity;

    public VideoPreparedListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        VideoViewActivity videoActivity = activity;

        videoActivity.mediaPlayer = mp;
        mp.setVolume(0, 0);
        // seekTo takes milliseconds, so 10000 is ten seconds.
        videoActivity.mVideoView.seekTo(10000);
    }
}
