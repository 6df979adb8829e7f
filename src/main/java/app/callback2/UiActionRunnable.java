/*
 * Runs one UI step chosen by kind, and target's type depends on kind. For 2, 3, 9 and 11 it is an
 * activity to start another screen from. For 4 and 10 it is a response handler whose source or
 * target is the list screen to reload. For any other kind it is a click listener whose target is
 * the extra-charge screen.
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;
import com.cyrarel.blackstonemanagement.dalvatro.TowInfoView;
import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyListing;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity;

import app.api.ApiCallbackHandler;
import app.ui.ActionClickListener3;
import app.ui.ApiResponseHandler;

/**
 * Small UI steps; kind picks it: the toolbar actions 2 (my listings), 3 (add a business), 9 (add
 * an item for sale) and 11 (tow info), the list reloads after a change 4 (my listings) and 10 (my
 * items for sale), and 15 the extra-charge form's back button.
 */
public final class UiActionRunnable implements Runnable {
    public final int kind;
    /**
     * Cast per kind in run; a target of the wrong type for its kind throws ClassCastException.
     */
    public final Object target;

    public UiActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                android.app.Activity activity = (android.app.Activity) target;
                activity.startActivity(new Intent(activity, MyListing.class));
                return;
            }
            case 3: {
                android.app.Activity activity = (android.app.Activity) target;
                activity.startActivity(new Intent(activity, AddBusinessActivity.class));
                return;
            }
            case 4:
                ((MyListing) ((ApiResponseHandler) target).source).loadListings();
                return;
            case 9: {
                android.app.Activity activity = (android.app.Activity) target;
                activity.startActivity(new Intent(activity, AddSellItems.class));
                return;
            }
            case 10:
                ((MySellActivity) ((ApiCallbackHandler) target).target).loadPersonalListings();
                return;
            case 11: {
                // Kind 11 needs the tow activity itself, not just any activity.
                DalvaTroActivity activity = (DalvaTroActivity) target;
                activity.startActivity(new Intent(activity, TowInfoView.class));
                return;
            }
            // Every kind not listed above, 15 included, lands here and only shows the back button.
            default:
                ((BlackstoneExtraActivity) ((ActionClickListener3) target).target).backButton.setVisibility(View.VISIBLE);
        }
    }
}
