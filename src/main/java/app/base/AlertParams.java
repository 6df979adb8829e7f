package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What an {@link app.dialog.AlertDialogBuilder} puts into its dialog: set by the callers, read when
 * the dialog is created.
 */
public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public int iconId;
    public boolean cancelable = true;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
