/*
 * Represents one scanned plate image. The absolute file path and a random UUID id are fixed when
 * the object is created. status starts as Processing... and note starts empty, and both are public
 * and can be changed later.
 */
package app.scanner.tasks;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

public final class ScannedPlate implements Serializable {
    public final String filePath;
    public final String id;
    public String status;
    public String note;

    public ScannedPlate(File file) {
        this.filePath = file.getAbsolutePath();
        String statusProcessing = "Processing...";
        this.status = statusProcessing;
        this.id = UUID.randomUUID().toString();
        boolean completed = statusProcessing.equals("Processing...");
        this.note = "";
    }
}
