/*
 * Closes the clicked dialog in a way chosen by mode: modes 1 to 5 and 12 call cancel, while 0, 6
 * to 11, 13 to 17 and any other value call dismiss. cancel also fires the dialog's
 * OnCancelListener before dismissing it, so the mode decides whether cancel handling runs.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.BaseActivity;
import com.cyrarel.blackstonemanagement.ClockInProjectActivity;
import com.cyrarel.blackstonemanagement.ClockOutProjectActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.SecurityActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;
import com.cyrarel.blackstonemanagement.maintenance_proposal.MaintenanceProposalActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;


    /**
     * mode is fixed at construction, so one instance always closes its dialogs the same way.
     */
    public DismissDialogListener(int mode) {
        this.mode = mode;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each branch closes the same dialog that was passed in; the button index which does not
        // affect the choice.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            // Cancel rather than dismiss, so any OnCancelListener on the dialog runs too.
            case 1:
                dialog.cancel();
                break;

            case 2: {
                int zero = BaseActivity.ZERO;
                dialog.cancel();
                break;
            }

            // Modes 3, 4 and 5 behave identically: each cancels the dialog.
            case 3: {
                int dialogClickListener = ClockInProjectActivity.DEFAULT_INDEX;
                dialog.cancel();
                break;
            }

            case 4: {
                int index = ClockInProjectActivity.DEFAULT_INDEX;
                dialog.cancel();
                break;
            }

            case 5: {
                int index = ClockOutProjectActivity.DEFAULT_INDEX;
                dialog.cancel();
                break;
            }

            // From mode 6 on dismiss is used, so no cancel listener is triggered.
            case 6: {
                String ownerName = HomeDashboardView.ownerName;
                dialog.dismiss();
                break;
            }

            // Modes 7 and 13 to 15 dismiss with no other step.
            case 7:
                dialog.dismiss();
                break;

            case 8: {
                ArrayList projectList = MakePaymentActivity.projectList;
                dialog.dismiss();
                break;
            }

            case 9: {
                ArrayList projectList = MakePaymentActivity.projectList;
                dialog.dismiss();
                break;
            }

            case 10: {
                ArrayList paymentItems = MakePaymentAssociationActivity.paymentItems;
                dialog.dismiss();
                break;
            }

            case 11: {
                Map requestData = PoolPassRequestActivity.requestData;
                dialog.dismiss();
                break;
            }

            // Mode 12 is the only cancelling case after mode 5.
            case 12: {
                int flag = SecurityActivity.DEFAULT_FLAG;
                dialog.cancel();
                break;
            }

            case 13:
                dialog.dismiss();
                break;

            case 14:
                dialog.dismiss();
                break;

            case 15:
                dialog.dismiss();
                break;

            case 16: {
                HashMap tabCache = UpdateInfoActivity.tabCache;
                dialog.dismiss();
                break;
            }

            case 17: {
                int flags = LicensePlateScannerActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }


            // Any mode above 17, or a negative one, ends here and dismisses the dialog.
            default: {
                HashMap proposalMap = MaintenanceProposalActivity.proposalMap;
                dialog.dismiss();
                break;
            }





        }
    }
}
