/*
 * Runs one UI update on the my-sell screen, which it reaches through the handler's target. The
 * mode picks the update: 0 sends the user to login, 1 shows an empty-list message, 2 refreshes the
 * adapter and shows the list, and any other mode just shows the list.
 */
package app.marketplace.sell;

import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity;

import app.reactive.ApiResponseHandler;

public final class MySellRefreshTask implements Runnable {
    public final ApiResponseHandler host;
    public final int mode;

    public MySellRefreshTask(ApiResponseHandler host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        ApiResponseHandler context = this.host;
        switch (this.mode) {
            case 0:
                // The target is cast to MySellActivity, so any other target type throws
                // ClassCastException.
                MySellActivity mySellActivity = (MySellActivity) context.target;
                AppDataUtils.redirectToLogin(mySellActivity, mySellActivity.app);
                return;
            case 1:
                ((MySellActivity) context.target).loadingBar.setVisibility(8);
                // emptyMessage is a static field of MySellActivity and is reached through the
                // class, not through this target.
                MySellActivity.emptyMessage.setVisibility(0);
                MySellActivity.emptyMessage.setText("No Items found");
                return;
            case 2:
                MySellActivity mySellActivity2 = (MySellActivity) context.target;
                mySellActivity2.loadingBar.setVisibility(8);
                mySellActivity2.adapter.d();
                MySellActivity.emptyMessage.setVisibility(8);
                mySellActivity2.itemsList.setVisibility(0);
                return;
            default:
                MySellActivity mySellActivity3 = (MySellActivity) context.target;
                mySellActivity3.loadingBar.setVisibility(8);
                mySellActivity3.itemsList.setVisibility(0);
        }
    }
}
