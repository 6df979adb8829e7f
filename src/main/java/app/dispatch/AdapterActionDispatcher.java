/*
 * Opens a numeric-input dialog for changing one access code. edit casts the host's target to the
 * access codes screen, and the Update button hands the host, the code id and the input field to
 * AccessCodeUpdateListener; Cancel only closes the dialog.
 */
package app.dispatch;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalAccessCodesActivity;

import org.json.JSONObject;

import app.callbacks.AccessCodeUpdateListener;
import app.ui.TaskDispatcher;

/**
 * The access codes' edit action: a dialog asks for the new code of the tapped entry and sends it
 * through {@link AccessCodeUpdateListener}.
 */
public final class AdapterActionDispatcher {
    public final TaskDispatcher host;
    public final int kind;
    public final JSONObject reply;

    public AdapterActionDispatcher(TaskDispatcher host, int kind, JSONObject reply) {
        this.host = host;
        this.kind = kind;
        this.reply = reply;
    }

    /**
     * codeId passes unchanged to the listener, which has the input field to read the typed text
     * when Update is tapped.
     */
    public void edit(int codeId) {
        OwnerPortalAccessCodesActivity activity = (OwnerPortalAccessCodesActivity) host.target;
        EditText input = new EditText(activity);
        // The number input type limits the field to digits for the code.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity).setTitle("New access code").setView(input)
                .setPositiveButton("Update", new AccessCodeUpdateListener(host, codeId, input))
                .setNegativeButton("Cancel", null).show();
    }
}
