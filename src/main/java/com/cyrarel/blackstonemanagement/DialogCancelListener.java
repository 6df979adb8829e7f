/*
 * Button handler that cancels the dialog it is attached to, whichever button was pressed.
 */
package com.cyrarel.blackstonemanagement;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
