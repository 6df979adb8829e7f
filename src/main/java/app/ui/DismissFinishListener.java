/*
 * Handles a dialog button press by closing the dialog. Only when the stored flag is true does it
 * also end or leave the screen held in the stored reference. The integer mode picks the cast type
 * and the exit step: finish, restart with the same intent, go back, or set a result with an intent
 * naming BlackstoneIdActivity before finishing. The second constructor fixes mode 8 for any
 * Activity passed as a Context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.dialog.AlertDialogRunnable;

import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.FeedbackActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;

// ----------------------------------------------------------------
/**
 * Dialog click listener that dismisses (or cancels) the dialog and, when
 * {@code refA} is set, ends the screen captured in {@code refB}.
 * {@code mode} selects the captured type:
 * <ul>
 *   <li>0: {@link BlackstoneExtraActivity}, restarted with its own intent.</li>
 *   <li>1: {@link BlackstoneIdActivity}, sets {@code RESULT_OK} and finishes.</li>
 *   <li>2, 4, 5, 6, 7 and other modes: {@link CloseViolationActivity},
 *       {@link HOAAlterationActivity}, {@link MaintenanceRequestActivity},
 *       {@link ReportViolationActivity}, {@link ResaleRequestActivity},
 *       {@link UpdateInfoActivity}; finishes.</li>
 *   <li>3: {@link FeedbackActivity}, goes back.</li>
 *   <li>8: any activity passed as a {@link Context}; finishes.</li>
 *   <li>9: an {@link AlertDialogRunnable} whose activity is an
 *       {@link UpdateDatabaseActivity}; sets {@code RESULT_OK} and finishes.</li>
 * </ul>
 */
public final class DismissFinishListener implements DialogInterface.OnClickListener {

    /**
     * Fixed for each listener; values without a case, such as 10, fall to the UpdateInfoActivity
     * branch.
     */
    public final int mode;
    /**
     * Must have the type the mode casts to; for mode 9 it is the runnable that holds the activity,
     * not the activity itself.
     */
    public final Object refB;
    /**
     * When false, every branch only closes the dialog and leaves the screen open.
     */
    public final boolean refA;

    public DismissFinishListener(int mode, Object ref, boolean isSuccess) {
        this.mode = mode;
        this.refB = ref;
        this.refA = isSuccess;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                BlackstoneExtraActivity activity = (BlackstoneExtraActivity) this.refB;
                dialog.dismiss();
                if (this.refA) {
                    // The intent is read before finish and reused by startActivity, so the same
                    // screen relaunches with its original extras.
                    Intent intent = activity.getIntent();
                    activity.finish();
                    activity.startActivity(intent);
                }
                break;
            case 1:
                BlackstoneIdActivity activity2 = (BlackstoneIdActivity) this.refB;
                // Modes 1 and 9 cancel the dialog rather than dismiss it, so a cancel listener set
                // on the dialog also runs.
                dialog.cancel();
                if (this.refA) {
                    Intent intent2 = new Intent(activity2.getApplicationContext(), BlackstoneIdActivity.class);
                    // -1 is Activity.RESULT_OK; the intent only names BlackstoneIdActivity and
                    // carries no extras.
                    activity2.setResult(-1, intent2);
                    activity2.finish();
                }
                break;
            case 2:
                CloseViolationActivity activity3 = (CloseViolationActivity) this.refB;
                dialog.dismiss();
                if (this.refA) {
                    activity3.finish();
                }
                break;
            case 3:
                FeedbackActivity activity4 = (FeedbackActivity) this.refB;
                dialog.dismiss();
                if (this.refA) {
                    // Leaves through the activity's back handling instead of calling finish
                    // directly.
                    activity4.onBackPressed();
                }
                break;
            case 4:
                HOAAlterationActivity activity5 = (HOAAlterationActivity) this.refB;
                dialog.dismiss();
                if (this.refA) {
                    activity5.finish();
                }
                break;
            case 5:
                MaintenanceRequestActivity activity6 = (MaintenanceRequestActivity) this.refB;
                dialog.dismiss();
                if (this.refA) {
                    activity6.finish();
                }
                break;
            case 6:
                ReportViolationActivity activity7 = (ReportViolationActivity) this.refB;
                dialog.dismiss();
                if (this.refA) {
                    activity7.finish();
                }
                break;
            case 7:
                ResaleRequestActivity activity8 = (ResaleRequestActivity) this.refB;
                dialog.dismiss();
                if (this.refA) {
                    activity8.finish();
                }
                break;
            // Mode 8 accepts any Context, but that context must be an Activity, or the cast
            // throws.
            case 8:
                dialog.dismiss();
                if (this.refA) {
                    ((Activity) ((Context) this.refB)).finish();
                }
                break;
            case 9:
                AlertDialogRunnable outer = (AlertDialogRunnable) this.refB;
                dialog.cancel();
                if (this.refA) {
                    // The target screen is reached through the runnable's activity field and must
                    // be an UpdateDatabaseActivity.
                    UpdateDatabaseActivity updateActivity = (UpdateDatabaseActivity) outer.activity;
                    updateActivity.setResult(UpdateDatabaseActivity.RESULT_OK, new Intent(updateActivity.getApplicationContext(), BlackstoneIdActivity.class));
                    updateActivity.finish();
                    break;
                }
                break;
            default:
                UpdateInfoActivity activity9 = (UpdateInfoActivity) this.refB;
                dialog.dismiss();
                if (this.refA) {
                    activity9.finish();
                }
                break;
        }
    }

    /**
     * Shorthand constructor for mode 8 that stores the context as the reference.
     */
    public DismissFinishListener(Context context, boolean isSuccess) {
        this.mode = 8;
        this.refA = isSuccess;
        this.refB = context;
    }
}
