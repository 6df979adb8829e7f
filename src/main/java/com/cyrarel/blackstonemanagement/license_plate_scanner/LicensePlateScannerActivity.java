/*
 * Holds the scan list and starts the camera preview. onCreate wires the views: the scan button
 * goes to ActionClickListener2 kind 5 and the clear button to ScanButtonTask kind 0. The camera
 * starts at once if CAMERA is already granted, or after the permission request grants it.
 * scannedPlates is shared with PlatesAdapter, which reads its size and items live, so every change
 * to it must be followed by an adapter notice. setPlateStatus and updatePlateResult change a scan
 * found by id and then redraw the list.
 */
package com.cyrarel.blackstonemanagement.license_plate_scanner;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.base.ActivityRef;
import app.scanner.tasks.ScanButtonTask;
import app.scanner.tasks.ScannedPlate;
import app.ui.ActionClickListener2;
import app.ui.UiTaskRunnable;

/**
 * Scans license plates: each capture is read for its plate, which is checked against the
 * registered plates; the list shows the scans of this device, newest first.
 */
public class LicensePlateScannerActivity extends ActivityRef {
    public static final int NO_FLAGS = 0;
    public static int requestCode = 0;
    public BlackstoneApp app;
    public PreviewView previewView;
    public ImageCapture analysisUseCase;
    public Executor executor;
    public Button scanButton;
    public RecyclerView platesList;
    /**
     * A raw list of ScannedPlate objects, cast on each read; PlatesAdapter counts its rows from
     * this list directly.
     */
    public final ArrayList scannedPlates = new ArrayList();
    public PlatesAdapter platesAdapter;

    private final ActivityResultLauncher<String> cameraPermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                // A denied request does nothing more, so the preview is never started; onCreate
                // asks again the next time the screen is created.
                if (granted) {
                    startCamera();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_plate_scanner);
        setTitle("License Plates");
        app = (BlackstoneApp) getApplicationContext();
        // This is the main-thread executor, so the camera provider's listener below runs on the UI
        // thread.
        executor = ContextCompat.getMainExecutor(this);
        previewView = findViewById(R.id.plate_preview);
        scanButton = findViewById(R.id.plate_scan_button);
        scanButton.setOnClickListener(new ActionClickListener2(5, this));
        findViewById(R.id.plate_clear_button).setOnClickListener(v -> new ScanButtonTask(this, 0).run());
        platesList = findViewById(R.id.plate_list);
        platesList.setLayoutManager(new LinearLayoutManager(this));
        platesAdapter = new PlatesAdapter(this);
        platesList.setAdapter(platesAdapter);
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
            startCamera();
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // getInstance returns at once; the provider reaches UiTaskRunnable kind 28 only when the
        // future completes, on the main thread through executor.
        future.addListener(new UiTaskRunnable(this, 28, future), executor);
    }

    /**
     * A linear search that returns the first scan with a matching id. It returns null when none
     * matches, and both callers then change nothing.
     */
    private ScannedPlate find(String id) {
        for (Object plate : scannedPlates) {
            if (((ScannedPlate) plate).id.equals(id)) {
                return (ScannedPlate) plate;
            }
        }
        return null;
    }

    /** The status line of the scan with the given id. */
    public final void setPlateStatus(String id, String status) {
        ScannedPlate plate = find(id);
        if (plate != null) {
            plate.status = status;
            onPlateUpdated();
        }
    }

    /** The check's outcome on the scan with the given id: its status and its result. */
    public static void updatePlateResult(LicensePlateScannerActivity activity, String id, String status, String result) {
        ScannedPlate plate = activity.find(id);
        if (plate != null) {
            plate.status = status;
            plate.note = result;
            activity.onPlateUpdated();
        }
    }

    /**
     * Redraws every row, because the callers know only the id and not the row position.
     */
    public final void onPlateUpdated() {
        platesAdapter.notifyDataSetChanged();
    }

    public final void refreshPlates() {
        platesAdapter.refresh();
    }

}
