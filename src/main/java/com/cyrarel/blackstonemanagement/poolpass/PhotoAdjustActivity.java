/*
 * Lets the user position a photo inside a fixed 260 by 340 dp frame, with saving enabled only
 * after a face check passes. onCreate loads the image named by the "image_uri" extra and switches
 * the view to matrix scaling. It then wires pinch, touch, layout and button listeners, each given
 * this activity. scheduleFaceCheck debounces checks by cancelling the pending FaceDetectionTask
 * and posting a new one 350 ms later. applyFaceResult turns a TypedCallback into UI: on a pass it
 * enables saving and previews cropToFrame, and on a failure it lists the returned messages in red.
 */
package com.cyrarel.blackstonemanagement.poolpass;

import app.listeners.PhotoCropClickListener;
import app.listeners.PhotoTouchListener;
import app.listeners.FaceDetectionTask;
import app.listeners.GlobalLayoutListener;
import app.listeners.TypedCallback;
import app.listeners.PhotoScaleListener;


import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;


import app.base.ActivityRef;

import java.util.ArrayList;

public class PhotoAdjustActivity extends ActivityRef {

    public static final int DEFAULT_FLAG = 0;
    public FrameLayout previewContainer;
    public ImageView photoView;
    public ImageView croppedView;

    public View frameView;
    public FaceDetector faceDetector;
    public Button saveButton;
    public TextView statusText;

    /**
     * Each pending task is kept so that a newer post can cancel it first. adjustRunnable is the
     * debounced check, and hideHintRunnable is the hint timer.
     */
    public FaceDetectionTask adjustRunnable;
    public FaceDetectionTask hideHintRunnable;
    /**
     * Set on the first passing check and never cleared in this class, so the hint timer is posted
     * at most once per activity.
     */
    public boolean hintShown = false;
    /**
     * Both handlers post to the main looper. uiHandler carries the debounced face checks, while
     * mainHandler carries the hint timer and is the one onDestroy clears.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the photo's current placement on screen. centerFrame changes it only by a translation.
     */
    public final Matrix imageMatrix = new Matrix();
    public float scaleFactor = 1.0f;
    public float baseScale = 1.0f;
    public float lastFocusX, lastFocusY;
    public ScaleGestureDetector scaleDetector;
    public boolean isDragging = false;
    public boolean isScaling = false;
    public boolean isInitialized = false;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_adjust);

        // Minimum face size is 0.1 relative to the image, and tracking is not enabled, unlike the
        // camera screen's detector.
        faceDetector = FaceDetection.getClient(new FaceDetectorOptions.Builder().setPerformanceMode(2)
                .setClassificationMode(2).setMinFaceSize(0.1f).build());
        previewContainer = findViewById(R.id.previewContainer);
        photoView = findViewById(R.id.photoView);
        frameView = findViewById(R.id.frameView);
        statusText = findViewById(R.id.statusText);
        saveButton = findViewById(R.id.saveButton);
        Button cancelButton = findViewById(R.id.cancelButton);
        croppedView = findViewById(R.id.croppedView);


        // Saving stays disabled until applyFaceResult reports a passing result.
        saveButton.setEnabled(false);
        // MATRIX draws the image through a matrix rather than fitting it to the view, so position
        // and zoom come from the matrix alone.
        photoView.setScaleType(ImageView.ScaleType.MATRIX);

        String uriString = getIntent().getStringExtra("image_uri");
        if (uriString != null) {
            photoView.setImageURI(Uri.parse(uriString));
        }
        // The image is set twice: first from the URI when it is present, then from a decoded
        // bitmap. A missing extra makes Uri.parse throw, and so does an unreadable image. Either
        // way the catch finishes the activity before any listener is attached.
        try {
            String uriStr = getIntent().getStringExtra("image_uri");

            Uri uri = Uri.parse(uriStr);

            Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                    getContentResolver(),
                    uri
            );

            photoView.setImageBitmap(bitmap);

        } catch (Exception e) {
            finish();
            return;
        }

        cancelButton.setOnClickListener(new PhotoCropClickListener(this, DEFAULT_FLAG));
        saveButton.setOnClickListener(new PhotoCropClickListener(this, 1));

         scaleDetector =
                new ScaleGestureDetector(
                        this,new PhotoScaleListener(this, DEFAULT_FLAG)
                );
        photoView.setOnTouchListener(new PhotoTouchListener(DEFAULT_FLAG, this));


        // Attached last. The frame maths below needs the view's measured width and height, which
        // are zero before layout.
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(DEFAULT_FLAG, this));
    }

    /**
     * Renders the view as it is currently drawn, with the matrix applied, into a new bitmap of the
     * view's size. Called before layout, the zero size makes createBitmap throw.
     */
    public final Bitmap captureFrame() {

        Bitmap result = Bitmap.createBitmap(
                photoView.getWidth(),
                photoView.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(result);
        photoView.draw(canvas);

        Log.d("FACE_DEBUG", "Preview bitmap: " +
                result.getWidth() + "x" + result.getHeight());

        return result;
    }

    /**
     * Maps the drawable's bounds through imageMatrix into view coordinates, then shifts the image
     * so no gap shows inside the frame. Example: a 1080x1920 px view at 420 dpi gives a 683x893
     * frame at left 198.5 and top 513.5. A mapped left edge of 250 gives dx = 198.5 - 250 = -51.5.
     * If the right-edge test also holds, its dx replaces the left one, so an image narrower than
     * the frame lines up with the frame's right edge.
     */
    public final void centerFrame() {

        RectF displayRect = new RectF(
                0,
                0,
                photoView.getDrawable().getIntrinsicWidth(),
                photoView.getDrawable().getIntrinsicHeight()
        );

        imageMatrix.mapRect(displayRect);

        float previewW = photoView.getWidth();
        float previewH = photoView.getHeight();

        // These sizes must stay equal to the ones in cropToFrame, or the crop will not match the
        // frame the image was aligned to.
        float frameW = dpToPx(260);
        float frameH = dpToPx(340);

        float frameLeft = (previewW - frameW) / 2f;
        float frameTop = (previewH - frameH) / 2f;

        float dx = 0, dy = 0;

        // Prevent image from exiting the frame

        if (displayRect.left > frameLeft)
            dx = frameLeft - displayRect.left;

        if (displayRect.right < frameLeft + frameW)
            dx = frameLeft + frameW - displayRect.right;

        if (displayRect.top > frameTop)
            dy = frameTop - displayRect.top;

        if (displayRect.bottom < frameTop + frameH)
            dy = frameTop + frameH - displayRect.bottom;

        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * Snapshots the view, recomputes the same centred frame, clips it to the snapshot and copies
     * that area. With the example above, the int casts give a crop at (198, 513) of size 683x893.
     */
    public final Bitmap cropToFrame() {

        Bitmap fullBitmap = captureFrame();

        float previewW = photoView.getWidth();
        float previewH = photoView.getHeight();

        float frameW = dpToPx(260);
        float frameH = dpToPx(340);

        float frameLeft = (previewW - frameW) / 2f;
        float frameTop = (previewH - frameH) / 2f;
        float frameRight = frameLeft + frameW;
        float frameBottom = frameTop + frameH;

        RectF frameRect =
                new RectF(
                        frameLeft,
                        frameTop,
                        frameRight,
                        frameBottom
                );

        // Keep crop safe
        RectF bitmapBounds =
                new RectF(0, 0,
                        fullBitmap.getWidth(),
                        fullBitmap.getHeight()
                );

        // When the view is smaller than the frame, this clips the frame to the bitmap so the copy
        // stays within the source.
        frameRect.intersect(bitmapBounds);

        return Bitmap.createBitmap(
                fullBitmap,
                (int) frameRect.left,
                (int) frameRect.top,
                (int) frameRect.width(),
                (int) frameRect.height()
        );
    }

    /**
     * Scales by the screen density against the 160 dpi baseline: at 480 dpi, 260 dp becomes 260 x
     * 3 = 780 px. Math.round rounds halves up, so 682.5 becomes 683.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Example: calls at 0, 200 and 400 ms each cancel the previous task, leaving one check, which
     * runs at 750 ms.
     */
    public final void scheduleFaceCheck() {

        if (adjustRunnable != null) {
            uiHandler.removeCallbacks(adjustRunnable);
        }

        adjustRunnable = new FaceDetectionTask(this, 0);

        uiHandler.postDelayed(adjustRunnable, 350);
    }
    /**
     * result.dispatching selects the passing branch and is also copied into isScaling and the save
     * button's enabled state. On failure, result.target is cast to an ArrayList and its items are
     * shown one per line.
     */
    public final void applyFaceResult(TypedCallback result) {
        isScaling = result.dispatching;

        saveButton.setEnabled(result.dispatching);

        if (result.dispatching) {
            statusText.setText("✓ Photo looks good");
            frameView.setBackgroundResource(R.drawable.frame_good);
            statusText.setTextColor(Color.GREEN);


            // The hint timer is posted only on the first pass. FaceDetectionTask with 1 runs 2000
            // ms later on mainHandler.
            if (!hintShown) {
                hintShown = true;

                if (hideHintRunnable != null)
                    mainHandler.removeCallbacks(hideHintRunnable);

                hideHintRunnable = new FaceDetectionTask(this, 1);
                mainHandler.postDelayed(hideHintRunnable, 2000);
            }

            // Every passing check rebuilds the preview from the view as it is drawn at that
            // moment.
            Bitmap cropped = cropToFrame();

            if (cropped == null) return;

            croppedView.setImageBitmap(cropped);

            croppedView.setVisibility(View.VISIBLE);

        } else {
            frameView.setBackgroundResource(R.drawable.frame_bad);

            statusText.setText(TextUtils.join("\n", (ArrayList) result.target));
            statusText.setTextColor(Color.RED);

            croppedView.setVisibility(View.GONE);

        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (faceDetector != null) {
            faceDetector.close();
            faceDetector = null;
        }

        // Passing null removes every pending callback and message on mainHandler, so the hint task
        // cannot run after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

}
