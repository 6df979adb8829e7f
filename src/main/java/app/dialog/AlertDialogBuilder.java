/*
 * Collects a dialog's title, message, icon, view, buttons and cancelability in an AlertParams
 * object and turns them into an AppDialog. Callers set fields through params directly or through
 * the button setters, which return the builder for chaining. create copies the collected values
 * onto a new dialog, and show creates that dialog and displays it.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.base.AlertParams;
import app.base.AppDialog;

/**
 * Builds an alert dialog from {@link AlertParams} that callers fill through {@link #params}.
 */
public class AlertDialogBuilder {
    /**
     * Typed as Object, so each method casts it back to AlertParams before using it.
     */
    public final Object params;

    public AlertDialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    /**
     * There is one positive slot, so a second call replaces the earlier text and listener.
     */
    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) params;
        p.positiveButtonText = text;
        p.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) params;
        p.negativeButtonText = text;
        p.negativeButtonListener = listener;
        return this;
    }

    /**
     * Fills the neutral button slot, which create places as BUTTON_NEUTRAL.
     */
    public AlertDialogBuilder setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) params;
        p.neutralButtonText = text;
        p.neutralButtonListener = listener;
        return this;
    }

    /**
     * Shorter alias that delegates to setPositiveButton.
     */
    public AlertDialogBuilder setPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertDialogBuilder setNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /**
     * Title and message are set even when null. The icon, view and each button are added only when
     * given, so an icon id of 0 or a null button text leaves that part out.
     */
    public AppDialog create() {
        AlertParams p = (AlertParams) params;
        AppDialog dialog = new AppDialog(p.context);
        dialog.setTitle(p.title);
        dialog.setMessage(p.message);
        if (p.iconId != 0) {
            dialog.setIcon(p.iconId);
        }
        if (p.view != null) {
            dialog.setView(p.view);
        }
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
        }
        // Cancelability is applied in every case, straight from the params.
        dialog.setCancelable(p.cancelable);
        return dialog;
    }

    /**
     * Returns the shown dialog so the caller can keep a handle on it.
     */
    public AppDialog show() {
        AppDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
