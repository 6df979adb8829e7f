/*
 * Removes a scanned plate in two steps on the main looper. The first task changes the plate's
 * status text and notifies the adapter of the change. A second task, posted 2000 ms later, takes
 * the plate out of the list. The second task holds the plate object, so it can find the plate's
 * current position if the list has shifted in the meantime.
 */
package app.scanner.tasks;

import android.os.Handler;
import android.os.Looper;

import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

// kind 0 marks the plate as being removed and schedules kind 1, which removes it.
public final class ItemRemovalTask implements Runnable {
    public final int kind;
    public final LicensePlateScannerActivity activity;
    public final int index;
    /**
     * Set only on the delayed task. When it is present, indexOf gives its current position; when
     * it is null, the original index is used.
     */
    private ScannedPlate plate;

    public ItemRemovalTask(LicensePlateScannerActivity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LicensePlateScannerActivity activity = this.activity;
                int index = this.index;
                // An index at or past the list size is ignored, so nothing is marked and no
                // removal is scheduled.
                if (index < activity.scannedPlates.size()) {
                    ((ScannedPlate) activity.scannedPlates.get(index)).status = "Removing... \u23f3";
                    activity.platesAdapter.observable.notifyItemChanged(index);
                    Handler handler = new Handler(Looper.getMainLooper());
                    ItemRemovalTask task = new ItemRemovalTask(activity, index, 1);
                    task.plate = (ScannedPlate) activity.scannedPlates.get(index);
                    handler.postDelayed(task, 2000L);
                    return;
                }
                return;
            default:
                LicensePlateScannerActivity activity2 = this.activity;
                // Example: a plate scheduled at index 3 moves to 4 when a new scan is inserted at
                // 0, and indexOf returns 4. If the plate is already gone, indexOf gives -1 and the
                // range check skips removal.
                int index2 = this.plate != null ? activity2.scannedPlates.indexOf(this.plate) : this.index;
                if (index2 >= 0 && index2 < activity2.scannedPlates.size()) {
                    activity2.scannedPlates.remove(index2);
                    activity2.platesAdapter.observable.notifyItemRemoved(index2);
                    // When the last plate is removed, a full data set change is also sent after
                    // the removal notice.
                    if (activity2.scannedPlates.isEmpty()) {
                        activity2.platesAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
