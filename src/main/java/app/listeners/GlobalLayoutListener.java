/*
 * After the photo adjust screen's first layout, makes the preview container square and places the
 * photo so it covers the 260x340 dp crop frame, centred in the container. Only mode 0 does
 * anything.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;

import java.util.ArrayList;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final int mode;
	public final Object target;
	public GlobalLayoutListener(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}
	@Override
	public final void onGlobalLayout() {
		switch (mode) {
			case 0: {
				PhotoAdjustActivity adjustActivity = (PhotoAdjustActivity) target;
				// The listener removes itself first so it runs only once; otherwise the height
				// change below would trigger another layout and call it again.
				adjustActivity.previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int size = adjustActivity.previewContainer.getWidth();
				adjustActivity.previewContainer.getLayoutParams().height = size;
				adjustActivity.previewContainer.requestLayout();
				if (adjustActivity.photoView.getDrawable() != null) {
					float w = adjustActivity.photoView.getDrawable().getIntrinsicWidth();
					float h = adjustActivity.photoView.getDrawable().getIntrinsicHeight();
					// fitScale makes the image as wide as the container. baseScale is the larger
					// of the two ratios needed to cover the frame's width and height. For example,
					// with size 1000, an image of 2000x1500 and a frame of 520x680 px: fitScale is
					// 0.5, neededW is 0.52, neededH is about 0.907, so baseScale is about 0.907.
					float fitScale = (float) size / w;
					float neededW = (float) adjustActivity.dpToPx(260) / (w * fitScale);
					float neededH = (float) adjustActivity.dpToPx(340) / (h * fitScale);
					adjustActivity.scaleFactor = adjustActivity.baseScale = Math.max(neededW, neededH);
					Matrix mat = adjustActivity.imageMatrix;
					mat.reset();
					mat.postScale(fitScale * adjustActivity.baseScale, fitScale * adjustActivity.baseScale);
					// Half of the leftover space on each axis centres the scaled image; the values
					// are negative when the image is larger than the container.
					float tx = (size - w * fitScale * adjustActivity.baseScale) / 2f;
					float ty = (size - h * fitScale * adjustActivity.baseScale) / 2f;
					mat.postTranslate(tx, ty);
					adjustActivity.photoView.setImageMatrix(mat);
					// The first face check runs only after the photo has its starting position.
					adjustActivity.scheduleFaceCheck();
				}
				break;
			}
		}
	}
}
