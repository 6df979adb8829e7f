/* Stand-in for the barcode scanner view's library: the thread a camera is opened on. */
package scanner;

import android.os.HandlerThread;

public class CameraHandlerThread extends HandlerThread {
    public BaseScannerView scannerView;

    public CameraHandlerThread(String name) {
        super(name);
    }
}
