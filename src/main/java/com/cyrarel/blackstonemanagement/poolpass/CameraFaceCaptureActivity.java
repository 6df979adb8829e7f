/*
 * Runs a camera screen for taking a face photo. onCreate binds the views, creates a single-thread
 * executor and an ML Kit face detector with tracking. It then either starts the camera at once or
 * asks for the camera permission, whose callback receives this activity. startCamera waits for the
 * CameraX provider future and hands it to a DispatchRunnable on the main thread. Status text goes
 * through showMessage, which drops the same text repeated within 500 ms and posts the rest to the
 * UI thread. onDestroy closes the detector and shuts the executor down.
 */
package com.cyrarel.blackstonemanagement.poolpass;


import app.listeners.CameraCaptureCallback;
import app.listeners.CameraCaptureClickListener;
import app.listeners.TaskRunnable;




import android.Manifest;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.cyrarel.blackstonemanagement.R;



import app.base.ActivityRef;

import app.DispatchRunnable;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraFaceCaptureActivity extends ActivityRef {

    public PreviewView previewView;
    public TextView statusText;

    public ImageView backButton, retakeButton;
    public Button captureButton;
    public View overlayView;

    public ImageCapture imageCapture;
    public File outputFile;

    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    /**
     * Both counters start at zero, and nothing in this class changes them.
     */
    public long startTime = 0;
    public long frameCount = 0;

    /**
     * Enables or disables the capture button and tints it blue when enabled, dark grey when not.
     * The text colour resolves to white in both states.
     */
    public final void setCaptureEnabled(boolean enabled) {
        captureButton.setEnabled(enabled);

        captureButton.setBackgroundTintList(
                ContextCompat.getColorStateList(this,enabled ? R.color.blue : android.R.color.darker_gray)
        );

        captureButton.setTextColor(
                ContextCompat.getColor(this,enabled ? R.color.white : android.R.color.white)
        );
    }

    // =========================
    // MESSAGE UI
    // =========================
    public boolean isCapturing = false;
    /**
     * lastMessage and lastMessageTime feed the repeat filter in showMessage. messages is an
     * insertion-ordered set, so each distinct text is kept once, in the order it was first added.
     */
    public long lastFaceTime = 0;
    public String lastMessage = "";
    public long lastMessageTime = 0;
    public final LinkedHashSet<String> messages = new LinkedHashSet<>();

    /**
     * Example: "Hold still" shown at 1000 ms and again at 1300 ms is dropped, because 300 is under
     * 500. At 1600 ms it passes, because 600 is not under 500. A different text passes at once and
     * becomes the new lastMessage.
     */
    public final void showMessage(int color, String msg) {
        long now = System.currentTimeMillis();

        // Skip repeating the same message within half a second
        if (msg.equals(lastMessage) && (now - lastMessageTime < 500)) return;

        // The filter state is updated on the calling thread before posting, so only the view
        // update moves to the main thread.
        lastMessage = msg;
        lastMessageTime = now;

        // runOnUiThread lets showMessage be called from a background thread. TaskRunnable receives
        // the text, the colour and 0.
        runOnUiThread(new TaskRunnable(this, msg, color, 0));
    }

    /**
     * Joins every collected message with newlines, trims the trailing newline and shows the result
     * in opaque red, given as an ARGB literal. The entries A and B give "A\nB", and an empty set
     * gives "".
     */
    public final void flushMessages() {
        StringBuilder sb = new StringBuilder();
        for (String m : messages) sb.append(m).append("\n");
        showMessage(0xFFFF0000, sb.toString().trim());
    }

    // =========================
    // CAMERA START
    // =========================
    public final void startCamera() {

        // getInstance returns a future. The listener runs on the main executor once the provider
        // is ready, so DispatchRunnable, given 21 and the future, runs on the main thread.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);

        future.addListener(new DispatchRunnable(this, 21, future), ContextCompat.getMainExecutor(this));
    }

    public FaceDetector faceDetector;
    public ExecutorService analysisExecutor;

    // =========================
    // LAUNCHERS
    // =========================
    public final ActivityResultLauncher<String> permissionLauncher =
            q(new ActivityResultContracts.RequestPermission(), new CameraCaptureCallback(this));

    public static final int DEFAULT_FLAG = 0;

    // =========================
    // LIFECYCLE
    // =========================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera_fae_capture_new);

        previewView = findViewById(R.id.previewView);
        statusText = findViewById(R.id.statusText);
        captureButton = findViewById(R.id.buttonCapture);
        backButton = findViewById(R.id.backButton);
        retakeButton = findViewById(R.id.retakeButton);
        overlayView = findViewById(R.id.overlayView);

        // A single background thread. onDestroy calls shutdown, which lets tasks already submitted
        // finish but accepts no new ones.
        analysisExecutor = Executors.newSingleThreadExecutor();
        // Tracking is enabled, and faces smaller than 0.15 relative to the image are not reported.
        faceDetector = FaceDetection.getClient(new FaceDetectorOptions.Builder().setPerformanceMode(2)
                .setClassificationMode(2).enableTracking().setMinFaceSize(0.15f).build());

        // If permission is already granted, the camera starts now. Otherwise startup depends on
        // the request result reaching CameraCaptureCallback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            startCamera();

        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }

    // The three buttons share CameraCaptureClickListener, told apart by the integers 0, 1 and 2.
    captureButton.setOnClickListener(new CameraCaptureClickListener(this, DEFAULT_FLAG));
        backButton.setOnClickListener(new CameraCaptureClickListener(this, 1));
        retakeButton.setOnClickListener(new CameraCaptureClickListener(this, 2));
        // Capture starts disabled and stays so until setCaptureEnabled(true) is called from
        // outside onCreate.
        setCaptureEnabled(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FaceDetector detector = faceDetector;
        if (detector != null) {
            detector.close();
        }
        analysisExecutor.shutdown();
    }
}
