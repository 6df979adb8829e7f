package app.ui;

import com.cyrarel.blackstonemanagement.SecurityActivity;

import app.base.CallbackDispatcher;
import app.util.DialogUtils;

/** The check points could not be had: 0 the reply could not be read, 1 the server refused. */
public final class SecurityErrorTask implements Runnable {
    public final CallbackDispatcher callback;
    public final int kind;

    public SecurityErrorTask(CallbackDispatcher callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialogUtils.showCloseDialog((SecurityActivity) callback.target, "", kind == 0 ? "Error reading the check points." : "Server returned error.");
    }
}
