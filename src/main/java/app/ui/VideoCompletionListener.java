/*
 * Ends VideoViewActivity when playback completes, reporting RESULT_OK (-1) to the activity that
 * launched it.
 */
package app.ui;

import android.media.MediaPlayer;

import com.cyrarel.blackstonemanagement.VideoViewActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final VideoViewActivity activity;

    public VideoCompletionListener(VideoViewActivity videoViewActivity)
    {
        this.activity = videoViewActivity;
    }

    public void onCompletion(MediaPlayer mediaPlayer)
    {
        VideoViewActivity videoViewActivity = this.activity;
        // The result is set before finish so that it is delivered to the caller.
        videoViewActivity.setResult(-1);
        videoViewActivity.finish();
    }
}
