package app.ui;

import java.io.File;
import java.io.IOException;

import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

import app.broadcast.TaskRunner;
import app.scanner.tasks.CallbackTask;
import app.scanner.tasks.ScanFailureTask;
import app.scanner.tasks.ScannedPlate;
import platereader.PlateReader;

/**
 * Reads the plate of a saved photo (off the UI thread): the scan joins the list at once, and the
 * plate found ("NOT_FOUND" for none) goes on to the registration check.
 */
public final class PlateScanCallback implements Runnable {
    public final LicensePlateScannerActivity activity;
    public final FormSubmitCallback scanner;
    public final ScannedPlate plate;

    public PlateScanCallback(LicensePlateScannerActivity activity, FormSubmitCallback scanner, ScannedPlate plate) {
        this.activity = activity;
        this.scanner = scanner;
        this.plate = plate;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CallbackTask(this, 0, plate));
        try {
            String text = PlateReader.read(new File(plate.filePath));
            activity.runOnUiThread(new TaskRunner(scanner, text == null ? "NOT_FOUND" : text, plate.id, 24));
        } catch (IOException e) {
            activity.runOnUiThread(new ScanFailureTask(this, plate.id, 0));
        }
    }
}
