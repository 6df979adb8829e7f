package app.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog an {@link app.dialog.AlertDialogBuilder} creates.
 */
public class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
