/*
 * View click handler that closes a stored dialog and then forwards the same click to an optional
 * second listener. Both mode branches take identical steps.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public DialogDismissClickListener(Dialog dialog, View.OnClickListener listener, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Dismissal comes first, so the forwarded listener always runs after the dialog is
                // closed. A null listener makes the click just close it.
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
                break;

            default:
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
                break;
        }
    }
}
