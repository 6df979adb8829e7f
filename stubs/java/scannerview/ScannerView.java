/*
 * Stand-in for the barcode scanner view's library: reads barcodes in the camera's frames with the
 * reader it is given and tells the result handler, on the main thread, of each code it reads.
 */
package scannerview;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import barcode.MultiFormatDecoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.List;

import scanner.BaseScannerView;

public class ScannerView extends BaseScannerView {
    public boolean autoFocusEnabled;
    public boolean laserEnabled;
    public MultiFormatDecoder reader;
    private ResultHandler resultHandler;

    public ScannerView(Context context) {
        super(context);
    }

    public List<BarcodeFormat> getFormats() {
        return Arrays.asList(BarcodeFormat.values());
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            ResultHandler handler = resultHandler;
            new Handler(Looper.getMainLooper()).post(() -> handler.handleResult(result));
        } catch (NotFoundException e) {
            // No code in this frame; the next one is read.
        }
    }
}
