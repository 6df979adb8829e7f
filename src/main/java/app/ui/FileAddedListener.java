/*
 * File callback for the maintenance details screen. Each ready file's absolute path is appended to
 * the screen's selected list, and then attachment loading is rerun.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;

import java.io.File;

public final class FileAddedListener implements FileCallback {
    public final MaintenanceDetailsActivity activity;

    public FileAddedListener(MaintenanceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(File file) {
        activity.selectedFiles.add(file.getAbsolutePath());
        activity.loadAttachmentUrls();
    }
}
