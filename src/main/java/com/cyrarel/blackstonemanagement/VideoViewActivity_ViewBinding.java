/*
 * Fills the activity's view fields from a root view, using the same IDs as the @BindView
 * annotations on VideoViewActivity. Each lookup goes through butterknife's Utils, which finds the
 * view by ID and casts it to the field's type. The quoted field description appears in its error
 * when the view is absent or of another type. unbind does nothing here, so the fields keep their
 * references.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class VideoViewActivity_ViewBinding
        implements Unbinder
{

    public VideoViewActivity_ViewBinding(VideoViewActivity videoViewActivity, View view)
    {
        // findRequiredViewAsType does in one call the lookup and the cast that the other fields do
        // in two.
        videoViewActivity.mVideoView = (VideoView)Utils.findRequiredViewAsType(view, 2131363356, "field 'mVideoView'", VideoView.class);
        videoViewActivity.mPlayButton = (ImageButton)Utils.castView(Utils.findRequiredView(view, 2131363250, "field 'mPlayButton'"), 2131363250, "field 'mPlayButton'", ImageButton.class);
        videoViewActivity.mTxtHoaVideoInfo = (TextView)Utils.castView(Utils.findRequiredView(view, 2131363312, "field 'mTxtHoaVideoInfo'"), 2131363312, "field 'mTxtHoaVideoInfo'", TextView.class);
        videoViewActivity.mVolumeToggle = (ToggleButton)Utils.castView(Utils.findRequiredView(view, 2131363318, "field 'mVolumeToggle'"), 2131363318, "field 'mVolumeToggle'", ToggleButton.class);
        videoViewActivity.mCloseButton = (TextView)Utils.castView(Utils.findRequiredView(view, 2131363245, "field 'mCloseButton'"), 2131363245, "field 'mCloseButton'", TextView.class);
        videoViewActivity.mPlayText = (TextView)Utils.castView(Utils.findRequiredView(view, 2131362651, "field 'mPlayText'"), 2131362651, "field 'mPlayText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
