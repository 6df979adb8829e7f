/*
 * Reports a plate processing failure back to the scanner activity: run sets the status of the
 * entry for plateNumber to Failed to Process. kind picks a branch, but both branches make the same
 * call, so every kind value gives the same result.
 */
package app.scanner.tasks;

import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

public final class FailedProcessTask implements Runnable {
    public final int kind;
    public final LicensePlateScannerActivity activity;
    public final String plateNumber;

    /**
     * The arguments come in the order activity, plate number, kind, unlike the field order.
     */
    public FailedProcessTask(LicensePlateScannerActivity licensePlateScannerActivity, String str, int i) {
        this.kind = i;
        this.activity = licensePlateScannerActivity;
        this.plateNumber = str;
    }

    @Override
    public final void run() {
        String str = this.plateNumber;
        LicensePlateScannerActivity licensePlateScannerActivity = this.activity;
        switch (this.kind) {
            case 0:
                int id = LicensePlateScannerActivity.NO_FLAGS;
                licensePlateScannerActivity.setPlateStatus(str, "Failed to Process");
                return;
            default:
                int id2 = LicensePlateScannerActivity.NO_FLAGS;
                licensePlateScannerActivity.setPlateStatus(str, "Failed to Process");
                return;
        }
    }
}
