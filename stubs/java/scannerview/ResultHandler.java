/* Stand-in for the barcode scanner view's library: told each code read. */
package scannerview;

import com.google.zxing.Result;

public interface ResultHandler {
    void handleResult(Result result);
}
