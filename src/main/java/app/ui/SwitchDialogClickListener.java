/*
 * Routes a dialog button click to one of several screens' actions, chosen by kind. Each branch
 * casts target to the object that kind expects. The actions launch the barcode scanner for a
 * result, reload access codes, call h(true) on a weakly held t_2, finish screens, mark the app as
 * confirmed and request notification permission, or open app settings. The second constructor
 * fixes kind at 2 and wraps its argument in a WeakReference, which the case 2 branch depends on.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cyrarel.blackstonemanagement.BarcodeScannerActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.NotificationActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalAccessCodesActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog's button handling runs.
    public final int kind;
    /**
     * For kind 2 this is a WeakReference; for every other kind it is the object cast in that
     * kind's branch.
     */
    public final Object target;

    public SwitchDialogClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is never read, so every button of a dialog that uses this listener
        // leads to the same action.
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                Log.d(SwitchDialogClickListener.class.getName(), "Launch Barcode scanner activity");
                app.tasks.BackgroundTask backgroundTask = (app.tasks.BackgroundTask) this.target;
                // The activity is reached through the BackgroundTask's target, which must be a
                // BlackstoneIdActivity; request code 1 tags the scanner's result.
                Intent intent = new Intent((BlackstoneIdActivity) backgroundTask.target, BarcodeScannerActivity.class);
                Bundle bundle = new Bundle();
                // The scanner receives flash=true as an extra.
                bundle.putBoolean("flash", true);
                intent.putExtras(bundle);
                ((BlackstoneIdActivity) backgroundTask.target).startActivityForResult(intent, 1);
                return;
            case 1:
                dialogInterface.dismiss();
                OwnerPortalAccessCodesActivity ownerPortalAccessCodesActivity = (OwnerPortalAccessCodesActivity) ((com.google.android.gms.internal.measurement.P1_2) this.target).Z;
                // The reload uses the session id already stored on the activity.
                ownerPortalAccessCodesActivity.loadAccessCodes(ownerPortalAccessCodesActivity.sessionId);
                return;
            case 2:
                Reference reference = (WeakReference) this.target;
                // The null check skips the call once the referent has been collected; because the
                // reference is weak, this listener does not keep the object alive.
                if (reference.get() != null) {
                    ((androidx.biometric.t_2) reference.get()).h(true);
                    return;
                }
                return;
            case 3:
                ((HOAAlterationActivity) this.target).finish();
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.app.setConfirmed(true);
                PermissionHelper.requestNotificationPermission(mainActivity);
                // The confirmed flag and the permission request come before the UI task, which
                // receives this listener; the dialog is cancelled last. Case 6 follows the same
                // order, using task kind 22.
                mainActivity.runOnUiThread(new app.tasks.BackgroundTask(18, this));
                dialogInterface.cancel();
                return;
            case 5:
                ((MaintenanceRequestActivity) this.target).finish();
                return;
            case 6:
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                notificationActivity.app.setConfirmed(true);
                PermissionHelper.requestNotificationPermission(notificationActivity);
                notificationActivity.runOnUiThread(new app.tasks.BackgroundTask(22, this));
                dialogInterface.cancel();
                return;
            case 7:
                Map map = PoolPassRequestActivity.requestData;
                ((PoolPassRequestActivity) this.target).openAppSettings();
                return;
            default:
                ((ReportViolationActivity) this.target).finish();
                return;
        }
    }

    /**
     * Used when the target is a t_2; kind is fixed at 2 so that onClick takes the WeakReference
     * branch.
     */
    public SwitchDialogClickListener(androidx.biometric.t_2 biometricViewModel) {
        this.kind = 2;
        this.target = new WeakReference<>(biometricViewModel);
    }
}
