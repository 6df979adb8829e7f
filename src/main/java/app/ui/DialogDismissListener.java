/*
 * Handles a button in a closing dialog. Every case dismisses the dialog and, when finishActivity
 * is set, ends the activity. The default case first opens HomeDashboardView with flags 335544320.
 * The constructor chooses the flag: true for the (Activity, int) form, false for the
 * ReportViolationActivity form, and the caller's value for the ActivityRef form.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;

import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.Map;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final boolean finishActivity;
    public final Activity activity;

    public DialogDismissListener(Activity activity, int i) {
        this.caseId = i;
        this.finishActivity = true;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity appCompatActivity = this.activity;
        boolean z = this.finishActivity;
        switch (this.caseId) {
            case 0:
                Map map = MaintenanceRequestActivity.formState;
                dialogInterface.dismiss();
                // Case 0 and the default case skip finishing when the activity is already
                // finishing or destroyed. Cases 1 to 3 call finish without that check.
                if (z && !appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    appCompatActivity.finish();
                    Log.d("MaintenanceRequest", "activity finished");
                    return;
                }
                return;
            case 1:
                ArrayList arrayList = MakePaymentActivity.projectList;
                dialogInterface.dismiss();
                if (z) {
                    appCompatActivity.finish();
                    return;
                }
                return;
            case 2:
                ArrayList arrayList2 = MakePaymentAssociationActivity.paymentItems;
                dialogInterface.dismiss();
                if (z) {
                    appCompatActivity.finish();
                    return;
                }
                return;
            case 3:
                // When built by the ReportViolationActivity constructor, this case only dismisses
                // the dialog, because finishActivity is false there.
                int requestCode = ReportViolationActivity.requestCode;
                dialogInterface.dismiss();
                if (z) {
                    appCompatActivity.finish();
                    return;
                }
                return;
            default:
                dialogInterface.dismiss();
                if (z && !appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    // The dashboard intent is started before this activity finishes, and the
                    // numeric flags are added to it as given.
                    Intent intent = new Intent(appCompatActivity, HomeDashboardView.class);
                    intent.addFlags(335544320);
                    appCompatActivity.startActivity(intent);
                    appCompatActivity.finish();
                    return;
                }
                return;
        }
    }

    public DialogDismissListener(ReportViolationActivity reportViolationActivity) {
        this.caseId = 3;
        this.finishActivity = false;
        this.activity = reportViolationActivity;
    }

    public DialogDismissListener(boolean z, ActivityRef activityRef, int i) {
        this.caseId = i;
        this.finishActivity = z;
        // The ActivityRef is stored in an Activity field, so it must be an Activity subclass.
        this.activity = activityRef;
    }
}
