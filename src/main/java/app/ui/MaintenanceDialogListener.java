package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;

import java.util.Map;

/**
 * Both caseId values open the app's system settings, and the button index is never read. Every
 * button this listener is attached to is the permission dialog's "OPEN SETTINGS".
 */
public final class MaintenanceDialogListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final MaintenanceRequestActivity activity;

    public MaintenanceDialogListener(MaintenanceRequestActivity maintenanceRequestActivity, int i) {
        this.caseId = i;
        this.activity = maintenanceRequestActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MaintenanceRequestActivity maintenanceRequestActivity = this.activity;
        switch (this.caseId) {
            case 0:
                Map map = MaintenanceRequestActivity.formState;
                maintenanceRequestActivity.openAppSettings();
                return;
            default:
                Map map2 = MaintenanceRequestActivity.formState;
                maintenanceRequestActivity.openAppSettings();
                return;
        }
    }
}
