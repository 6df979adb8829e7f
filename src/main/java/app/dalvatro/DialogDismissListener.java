/*
 * Dismisses the AppDialog it was built with when clicked. Code 0 and every other code take the
 * same path, so the action value does not change the outcome.
 */
package app.dalvatro;

import android.view.View;

import app.base.AppDialog;

public final class DialogDismissListener
        implements View.OnClickListener {

    public final AppDialog dialog;
    public final int action;

    public DialogDismissListener(AppDialog dialog,
                                 int action) {

        this.dialog = dialog;
        this.action = action;

    }

    @Override
    public void onClick(View v) {

        AppDialog current = dialog;

        switch (action) {

            case 0 -> {

                current.dismiss();

            }

            default -> {

                current.dismiss();

            }

        }

    }

}
