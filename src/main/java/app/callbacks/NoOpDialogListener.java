/*
 * Dialog button listener with an empty body, so a click has no effect beyond what the dialog
 * itself does.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
