/*
 * Cancel and confirm actions for the photo adjust screen. Mode 0 returns RESULT_CANCELED. Other
 * modes crop the captured frame to a 260x340 dp frame centred in the photo view, save it as a
 * JPEG, and return its path with RESULT_OK under the extra "cropped_path".
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class PhotoCropClickListener implements View.OnClickListener {

    public final int mode;
    public final PhotoAdjustActivity activity;

    public PhotoCropClickListener(PhotoAdjustActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhotoAdjustActivity adjustActivity = activity;
        switch (mode) {
            case 0: {
                int flag = PhotoAdjustActivity.DEFAULT_FLAG;
                adjustActivity.setResult(Activity.RESULT_CANCELED);
                adjustActivity.finish();
                break;
            }
            default:
                // Confirm does nothing unless isScaling is set.
                if (!adjustActivity.isScaling) {
                    return;
                }
                Bitmap bitmap = adjustActivity.captureFrame();

                float vcx = adjustActivity.photoView.getWidth();
                float vcy = adjustActivity.photoView.getHeight();
                float cropW = adjustActivity.dpToPx(260);
                float cropH = adjustActivity.dpToPx(340);

                // The frame is centred in the view; for example, in a 1080x1080 view with a
                // 520x680 px frame, it runs from (280, 200) to (800, 880).
                float cropLeft = (vcx - cropW) / 2f;
                float cropTop = (vcy - cropH) / 2f;
                float cropRight = (vcx + cropW) / 2f;
                float cropBottom = (vcy + cropH) / 2f;

                RectF frameRect = new RectF(cropLeft, cropTop, cropRight, cropBottom);
                RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The frame is clipped to the bitmap's bounds so createBitmap reads only pixels
                // that exist; if they do not overlap, the rectangle is emptied.
                if (!frameRect.intersect(bitmapRect)) {
                    frameRect.setEmpty();
                }

                Bitmap cropped;
                // An empty crop leaves the screen open, with no result set.
                if (frameRect.width() <= 0 || frameRect.height() <= 0) {
                    cropped = null;
                } else {
                    cropped = Bitmap.createBitmap(bitmap,
                            (int) frameRect.left, (int) frameRect.top,
                            (int) frameRect.width(), (int) frameRect.height());
                }
                if (cropped == null) {
                    return;
                }

                // The file name is fixed, so each confirm overwrites the last saved photo. If
                // writing fails, the click returns without setting a result.
                File outFile = new File(adjustActivity.getCacheDir(), "pool_member_photo.jpg");
                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                } catch (Exception e) {
                    return;
                }

                Intent result = new Intent();
                result.putExtra("cropped_path", outFile.getAbsolutePath());
                adjustActivity.setResult(Activity.RESULT_OK, result);
                adjustActivity.finish();
                break;
        }
    }
}
