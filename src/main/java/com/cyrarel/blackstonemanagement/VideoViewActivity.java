/*
 * Plays a video bundled in the app's raw resources in a full-screen layout with play, close and
 * volume controls. onCreate sets up the window, inflates the layout and binds the views through
 * ButterKnife. It then points the VideoView at the resource and attaches completion, prepared,
 * click and volume listeners. Leaving with the back button reports DEFAULT_RESULT_CODE to the
 * caller.
 */
package com.cyrarel.blackstonemanagement;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.ActionClickListener;
import app.listeners.CompoundButtonListener;
import app.ui.VideoCompletionListener;

public class VideoViewActivity extends AppCompatActivity
{
    public static final int DEFAULT_RESULT_CODE = RESULT_CANCELED;
    @BindView(2131363245)
    TextView mCloseButton;
    @BindView(2131363250)
    ImageButton mPlayButton;
    @BindView(2131362651)
    TextView mPlayText;
    @BindView(2131363312)
    TextView mTxtHoaVideoInfo;
    @BindView(2131363356)
    VideoView mVideoView;
    @BindView(2131363318)
    ToggleButton mVolumeToggle;
    public MediaPlayer mediaPlayer;
    @Override
    public final void onBackPressed() {
        setResult(DEFAULT_RESULT_CODE);
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which otherwise throws.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        setContentView(2131558536);
        // Binding has to follow setContentView, because it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        Uri videouri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_hoa_info);
        mVideoView.setVideoURI(videouri);
        mVideoView.setOnCompletionListener(new VideoCompletionListener(this));
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new VideoPreparedListener(this));
        mPlayButton.setOnClickListener(new VideoPlayClickListener(this, 0));
        mPlayText.setOnClickListener(new VideoPlayClickListener(this, 1));
        mCloseButton.setOnClickListener(new ActionClickListener(29, this));
        mVolumeToggle.setOnCheckedChangeListener(new CompoundButtonListener(3, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
