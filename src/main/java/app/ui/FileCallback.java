/*
 * Single-method callback through which a File is handed to its listener.
 */
package app.ui;

import java.io.File;

public interface FileCallback {

    void onFileReady(File file);
}
