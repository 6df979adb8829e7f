package app.checkin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.List;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.RestClient;
import com.cyrarel.blackstonemanagement.maintenance_proposal.MaintenanceProposalActivity;

import app.callback2.MaintenanceCallback;
import app.ui.PropertyItem;

/**
 * The positive button of a form's dialogs: on the permission notices (every kind but 5 and 9) it
 * asks for the missing permissions under request code 124, the code the forms' results handle; on
 * the payment notice (kind 5) it opens the chosen property's payment page; on the maintenance
 * proposal's question (kind 9) it finds the maintenance order whose id was typed.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public static final int PERMISSIONS_REQUEST = 124;
    public final Activity activity;
    public final Object data;
    public final int kind;

    public ActionDialogListener(Activity activity, Object data, int kind) {
        this.activity = activity;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 9) {
            findMaintenance((MaintenanceProposalActivity) activity, ((EditText) data).getText().toString().trim());
            return;
        }
        if (kind == 5) {
            ((MakePaymentActivity) activity).openLink((PropertyItem) data);
            return;
        }
        if (data instanceof List) {
            List<String> permissions = (List<String>) data;
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), PERMISSIONS_REQUEST);
        }
    }

    /** Asks for the maintenance order a proposal is tied to; its reply fills the proposal. */
    private static void findMaintenance(MaintenanceProposalActivity activity, String maintenanceId) {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("please wait...");
        progress.setCancelable(false);
        progress.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("MaintenanceRequestID", maintenanceId);
        params.put("device", "android");
        BlackstoneApp app = activity.blackstoneApp;
        new RestClient(app.getDomain(), app.getExternalDomain()).apiGetMaintenanceDetails(params, new MaintenanceCallback(activity, progress));
    }
}
