/*
 * Runnable that acts on OwnerPortalProfileActivity, taken from the holder's target. Kind 0 sends
 * the user to login through AppDataUtils.redirectToLogin with the activity's app. Any other kind
 * shows a "Data updated successfully" alert with yes and no buttons.
 */
package app.callbacks;

import app.base.AlertParams;
import app.dialog.AlertDialogBuilder;

import app.AppCallbacks;

import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

import app.ui.DialogClickListener;

public final class ProfileUpdateTask implements Runnable {
    public final int kind;
    public final AppCallbacks holder;

    public ProfileUpdateTask(int kind, AppCallbacks holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OwnerPortalProfileActivity profileActivity = (OwnerPortalProfileActivity) this.holder.target;
                AppDataUtils.redirectToLogin(profileActivity, profileActivity.app);
                return;
            default:
                final AppCallbacks holder = this.holder;
                OwnerPortalProfileActivity activity = (OwnerPortalProfileActivity) holder.target;
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                // The params are filled in directly instead of through builder setters, so every
                // field the dialog shows must be set here before show.
                AlertParams params = (AlertParams) builder.params;

                params.title = "Success";
                params.message = "Data updated successfully";
                params.iconId = android.R.drawable.ic_dialog_info;

                // The positive button hands the same holder to DialogClickListener with kind 1.
                // The labels come from the platform yes and no strings through the params'
                // context.
                DialogClickListener listener = new DialogClickListener(1, holder);
                params.positiveButtonText = params.context.getText(android.R.string.yes);
                params.positiveButtonListener = listener;
                params.negativeButtonText = params.context.getText(android.R.string.no);
                // The negative button gets no listener of its own.
                params.negativeButtonListener = null;
                builder.show();
                return;
        }
    }
}
