/*
 * Runs a full-screen barcode scanner and returns a code to the caller once it has been read four
 * times in a row. onCreate sets up the ScannerView with autofocus, the laser and a
 * MultiFormatDecoder limited by hint to the view's formats, and applies the starting intent's
 * "flash" extra. onResume registers this activity as the result handler, picks a camera and posts
 * an ErrorDialogRunnable with that camera id to the view's camera thread, creating the thread if
 * onPause removed it; onPause stops the preview, releases the camera and quits that thread.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import app.base.ActivityRef;
import app.tasks.ErrorDialogRunnable;

import barcode.DecodeHint;
import barcode.MultiFormatDecoder;

import scanner.BaseScannerView;
import scanner.CameraHandlerThread;
import scanner.CameraPreview;

import scannerview.ResultHandler;
import scannerview.ScannerView;

import com.google.zxing.Result;

import java.util.EnumMap;

public class BarcodeScannerActivity extends ActivityRef implements ResultHandler {
    public ScannerView scannerView;
    public int scanCount = 0;
    public String lastText = null;
    public String lastFormat = null;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);

        ScannerView scannerView = new ScannerView(this);
        final ScannerView bar = scannerView;
        bar.autoFocusEnabled = true;
        bar.laserEnabled = true;
        // The hint map, keyed by DecodeHint, limits the decoder to the formats returned by
        // bar.getFormats().
        EnumMap hints = new EnumMap(DecodeHint.class);
        hints.put(DecodeHint.POSSIBLE_FORMATS, bar.getFormats());
        bar.reader = new MultiFormatDecoder();
        bar.reader.setHints(hints);

        this.scannerView = scannerView;
        Bundle extra = this.getIntent().getExtras();
        if (extra != null) {
            // The extra defaults to false when it is absent; with no extras at all, setFlash is
            // not called.
            this.scannerView.setFlash(extra.getBoolean("flash", false));
        }

        this.setContentView(this.scannerView);
    }

    @Override
    public final void onPause() {
        super.onPause();
        BaseScannerView view = this.scannerView;

        // Stop the preview and release the camera
        if (view.cameraWrapper != null) {
            // The preview is stopped before its references are cleared and before the camera is
            // released; setting cameraWrapper to null afterwards makes a later pause skip this
            // block.
            view.preview.stopCameraPreview();
            CameraPreview preview = view.preview;
            preview.cameraWrapper = null;
            preview.previewCallback = null;
            view.cameraWrapper.camera.release();
            view.cameraWrapper = null;
        }

        // Shut down the camera thread
        HandlerThread handlerThread = view.cameraHandlerThread;
        if (handlerThread != null) {
            handlerThread.quit();
            view.cameraHandlerThread = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set Scanner Activity as the result observer
        this.scannerView.setResultHandler(this);

        // Find the rear facing camera, else use the last camera checked
        BaseScannerView view = this.scannerView;

        int cameraId = -1;
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // cameraId ends at the first camera with facing 0 (CAMERA_FACING_BACK), or else at the
        // last index; for example [front, back] gives 1, [front] gives 0, and no cameras leaves
        // -1.
        for (int index = 0; index < cameraCount; ++index) {
            Camera.getCameraInfo(index, cameraInfo);
            cameraId = index;
            if (cameraInfo.facing == 0) {
                break;
            }
        }

        if (view.cameraHandlerThread == null) {
            // If no thread exists, create it, connect it, and start it
            CameraHandlerThread newThread = new CameraHandlerThread("CameraHandlerThread");
            newThread.scannerView = view;
            newThread.start();
            view.cameraHandlerThread = newThread;
        }

        HandlerThread handlerThread = view.cameraHandlerThread;
        // getLooper waits until the started thread has its looper ready, so the post runs on the
        // camera thread.
        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(new ErrorDialogRunnable(cameraId, 4, handlerThread));
    }

    /**
     * A read code is returned (as "code" and "code_format") once it has been read four times, so a
     * glimpse of a wrong code is not taken; until then scanning goes on.
     */
    @Override
    public final void handleResult(Result result) {
        lastFormat = result.getBarcodeFormat().toString();
        String previous = lastText;
        lastText = result.getText();
        // A read that differs from the previous one resets the count to 1; for example the texts
        // A, A, B, B, B, B count 1, 2, 1, 2, 3, 4 and finish on the sixth read with B.
        scanCount = lastText.equals(previous) ? scanCount + 1 : 1;
        if (scanCount >= 4) {
            setResult(RESULT_OK, new Intent().putExtra("code", lastText).putExtra("code_format", lastFormat));
            finish();
        }
    }
}
