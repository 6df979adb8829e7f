package app.callbacks;

import app.AppCallbacks;

import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

import app.ui.DialogClickListener;

/**
 * Kind 0 sends the user back to login. Any other kind shows the update success dialog on the
 * profile screen.
 */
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
                // The listener gets the same holder, so it reaches this same profile activity.
                final AppCallbacks holder = this.holder;
                OwnerPortalProfileActivity activity = (OwnerPortalProfileActivity) holder.target;
                B6.j_2 builder = new B6.j_2(activity);
                h.g_2 params = (h.g_2) builder.Y;

                params.e = "Success";
                params.g = "Data updated successfully";
                params.c = android.R.drawable.ic_dialog_info;

                DialogClickListener listener = new DialogClickListener(1, holder);
                params.h = params.a.getText(android.R.string.yes);
                params.i = listener;
                params.j = params.a.getText(android.R.string.no);
                params.k = null;
                builder.i();
                return;
        }
    }
}
