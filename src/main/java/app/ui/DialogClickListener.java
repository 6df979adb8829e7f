/*
 * Handles a dialog button press by running one fixed action chosen by kind against the target
 * object. Each branch casts target to the type it expects, so the constructor must pair each kind
 * with a matching object or the click throws ClassCastException. The which-button argument is
 * never read, so every button sharing one instance acts the same.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.AppCallbacks;
import app.tasks.BackgroundTask;

import com.cyrarel.blackstonemanagement.BarcodeScannerActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.NotificationActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            // Kind 0 cancels the dialog, then starts the barcode scanner from the activity held by
            // the task, with a flash extra of false and request code 1 for the returned result.
            case 0:
                Object tag = target;
                BackgroundTask task = (BackgroundTask) tag;
                dialogInterface.cancel();
                Log.d(DialogClickListener.class.getName(), "Launch Barcode scanner activity");
                Intent intent = new Intent(((BlackstoneIdActivity) task.target), BarcodeScannerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("flash", false);
                intent.putExtras(bundle);
                ((BlackstoneIdActivity) task.target).startActivityForResult(intent, 1);
                break;
            // Kind 1 sets result code 100 before finishing, so the launching screen receives it
            // when this screen closes.
            case 1:
                Object bgHandler = target;
                AppCallbacks cb = (AppCallbacks) bgHandler;
                ((OwnerPortalProfileActivity) cb.target).setResult(100);
                ((OwnerPortalProfileActivity) cb.target).finish();
                break;
            case 2:
                Object resolver = target;
                androidx.biometric.z_2 resolverTask2 = (androidx.biometric.z_2) resolver;
                resolverTask2.q1.h(true);
                break;
            case 3:
                ((HOAAlterationActivity) target).finish();
                break;
            // Kinds 4 and 6 clear the confirmed flag on the screen's app object, then cancel the
            // dialog.
            case 4:
                Object data = target;
                MainActivity main2 = (MainActivity) data;
                main2.app.setConfirmed(false);
                dialogInterface.cancel();
                break;
            case 5:
                ((MaintenanceRequestActivity) target).finish();
                break;
            case 6:
                Object notification = target;
                NotificationActivity notificationActivity = (NotificationActivity) notification;
                notificationActivity.app.setConfirmed(false);
                dialogInterface.cancel();
                break;
            // Every kind other than 0 to 6 closes the violation report screen; kinds 3 and 5
            // likewise only close their own screens.
            default:
                ((ReportViolationActivity) target).finish();
        }
    }

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }


}
