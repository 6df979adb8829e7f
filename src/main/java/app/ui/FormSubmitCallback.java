/*
 * Implements both an OkHttp Callback and a CameraX saved-image callback, and each constructor fits
 * one role: the ProgressDialog one for the form post, the File one for the plate photo, with the
 * other field left null. Image events cast target to the plate scanner screen. HTTP events cast it
 * to a plain Activity and pass results to UiTaskRunnable or UpdateInfoResultTask on the UI thread.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

import java.io.File;

import java.io.IOException;

import app.scanner.tasks.ScannedPlate;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two roles. Kind 0: the reply to a submitted form ("Update my info"): the progress dialog closes
 * and the result or the error shows. Kind 17: a license plate photo being taken; once it is saved
 * its plate is read and checked.
 */
public final class FormSubmitCallback implements Callback, ImageCapture.OnImageSavedCallback {
    public final Object target;
    public final int kind;
    public final ProgressDialog progressDialog;
    public final File photoFile;

    public FormSubmitCallback(Object target, int kind, ProgressDialog progressDialog) {
        this.target = target;
        this.kind = kind;
        this.progressDialog = progressDialog;
        this.photoFile = null;
    }

    public FormSubmitCallback(Object target, int kind, File photoFile) {
        this.target = target;
        this.kind = kind;
        this.progressDialog = null;
        this.photoFile = photoFile;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults results) {
        // Reading the plate runs on a new thread, and PlateScanCallback posts each result back to
        // the scanner activity's UI thread.
        new Thread(new PlateScanCallback((LicensePlateScannerActivity) target, this, new ScannedPlate(photoFile))).start();
    }

    @Override
    public void onError(ImageCaptureException e) {
        Log.e("LicensePlateScanner", "Capture failed", e);
        Toast.makeText((Activity) target, "Capture failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * A network failure posts UiTaskRunnable 19 along with the progress dialog.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((Activity) target).runOnUiThread(new UiTaskRunnable(this, 19, progressDialog));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        Log.d("UpdateInfoActivity", "Submit: " + body);
        boolean success;
        try {
            // Anything other than a JSON object with success 1, including unreadable text, gives
            // mode 0; success gives mode 1.
            success = new JSONObject(body).optInt("success") == 1;
        } catch (JSONException e) {
            success = false;
        }
        int mode = success ? 1 : 0;
        ((Activity) target).runOnUiThread(() -> {
            // The dialog is dismissed only if it is still showing, then the result task runs
            // directly on the UI thread.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            new UpdateInfoResultTask(this, mode).run();
        });
    }
}
