package app.ui;

import android.view.View;

import app.listeners.ActionClickListener;
import app.listeners.TypedCallback;

import com.cyrarel.blackstonemanagement.HomeDashboardView;

/**
 * Shows the dashboard's badge with the number of event alerts; a tap opens the alerts. Outside
 * users and an empty list get no badge.
 */
public final class AlertVisibilityUpdater implements Runnable {
    public final int count;
    public final TypedCallback callback;
    public final boolean outsideUser;

    public AlertVisibilityUpdater(int count, TypedCallback callback, boolean outsideUser) {
        this.count = count;
        this.callback = callback;
        this.outsideUser = outsideUser;
    }

    @Override
    public final void run() {
        HomeDashboardView view = (HomeDashboardView) callback.target;
        view.alertCount = count;
        if (count > 0 && !outsideUser) {
            view.badgeView.setText(String.valueOf(count));
            view.badgeView.setVisibility(View.VISIBLE);
            view.badgeView.setOnClickListener(new ActionClickListener(10, callback));
        } else {
            view.badgeView.setVisibility(View.GONE);
        }
    }
}
