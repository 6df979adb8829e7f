package app.checkin;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.List;

import com.cyrarel.blackstonemanagement.MakePaymentActivity;

import app.ui.PropertyItem;

/**
 * The positive button of a form's dialogs: on the permission notices (every kind but 5) it asks
 * for the missing permissions under request code 124, the code the forms' results handle; on the
 * payment notice (kind 5) it opens the chosen property's payment page.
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
        if (kind == 5) {
            ((MakePaymentActivity) activity).openLink((PropertyItem) data);
            return;
        }
        if (data instanceof List) {
            List<String> permissions = (List<String>) data;
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), PERMISSIONS_REQUEST);
        }
    }
}
