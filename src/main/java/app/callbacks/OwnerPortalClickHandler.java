/*
 * Routes a debounced view click to one owner-portal screen action chosen by mode: 0 access codes,
 * 1 more features, 2 change unit with the clicked view, 3 directory, 4 profile card, and any other
 * value make payment. DebouncingOnClickListener drops rapid repeat clicks and calls doClick for an
 * accepted one, which is why doClick is overridden instead of onClick.
 */
package app.callbacks;

import android.view.View;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class OwnerPortalClickHandler extends DebouncingOnClickListener {

    public final int mode;
    public final OwnerPortalActivity activity;

    public OwnerPortalClickHandler(OwnerPortalActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {

        switch (mode) {

            case 0:
                activity.onAccessCodesClicked();
                break;

            case 1:
                activity.onMoreFeaturesListClicked();
                break;

            case 2:
                activity.onChangeUnitClicked(view);
                break;

            case 3:
                activity.onDirectoryListClicked();
                break;

            case 4:
                activity.onProfileCardClicked();
                break;

            default:
                activity.onMakePaymentClicked();
                break;

        }

    }
}
