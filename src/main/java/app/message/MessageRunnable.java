package app.message;

import android.app.Activity;

import app.callback.MultiCallback;
import app.util.DialogUtils;

/**
 * A request's message in a dialog: kind 13 a refused password reset (MultiCallback), kind 1 a pool
 * member's photo update (TaggedHolder), titled by whether it succeeded.
 */
public final class MessageRunnable implements Runnable {
    public final int kind;
    public final Object callback;
    public final String message;
    public final boolean finish;

    public MessageRunnable(int kind, Object callback, String message, boolean finish) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
        this.finish = finish;
    }

    @Override
    public void run() {
        if (kind == 1) {
            DialogUtils.showCloseDialog((Activity) ((app.libraries.TaggedHolder) callback).payload, finish ? "Success" : "Error", message);
            return;
        }
        DialogUtils.showErrorDialog((Activity) ((MultiCallback) callback).data, "Error", message == null ? "Request failed." : message);
    }
}
