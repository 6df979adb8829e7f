package app.message;

import android.app.Activity;

import app.callback.MultiCallback;
import app.util.DialogUtils;

/** A refused request's message (kind 13: the password reset) in an error dialog. */
public final class MessageRunnable implements Runnable {
    public final int kind;
    public final MultiCallback callback;
    public final String message;
    public final boolean finish;

    public MessageRunnable(int kind, MultiCallback callback, String message, boolean finish) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
        this.finish = finish;
    }

    @Override
    public void run() {
        DialogUtils.showErrorDialog((Activity) callback.data, "Error", message == null ? "Request failed." : message);
    }
}
