package device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the camera app that answers ACTION_IMAGE_CAPTURE: it "takes" a plain picture (one solid colour)
 * and writes it as a JPEG to the output that the request names, as the camera app does.
 */
public final class CameraApp {
    private CameraApp() {
    }

    /** Handles a capture request; returns the result intent to hand back with RESULT_OK. */
    public static Intent capture(Context context, Intent request) throws IOException {
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E7D32);
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent();
    }
}
