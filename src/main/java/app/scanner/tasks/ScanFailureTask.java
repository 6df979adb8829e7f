/*
 * Sends the same failure report as FailedProcessTask, but through a PlateScanCallback. run casts
 * the callback's activity to LicensePlateScannerActivity and sets the entry for plateNumber to
 * Failed to Process. Both kind branches do the same, so kind does not change the result. The cast
 * throws ClassCastException if the callback holds another activity type.
 */
package app.scanner.tasks;

import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

import app.ui.PlateScanCallback;

public final class ScanFailureTask implements Runnable {
    public final int kind;
    public final PlateScanCallback holder;
    public final String plateNumber;

    public ScanFailureTask(PlateScanCallback plateScanCallback, String str, int i) {
        this.kind = i;
        this.holder = plateScanCallback;
        this.plateNumber = str;
    }

    @Override
    public final void run() {
        String str = this.plateNumber;
        PlateScanCallback plateScanCallback = this.holder;
        int i = this.kind;
        plateScanCallback.getClass();
        switch (i) {
            case 0:
                int id = LicensePlateScannerActivity.NO_FLAGS;
                ((LicensePlateScannerActivity) plateScanCallback.activity).setPlateStatus(str, "Failed to Process");
                return;
            default:
                int id2 = LicensePlateScannerActivity.NO_FLAGS;
                ((LicensePlateScannerActivity) plateScanCallback.activity).setPlateStatus(str, "Failed to Process");
                return;
        }
    }
}
