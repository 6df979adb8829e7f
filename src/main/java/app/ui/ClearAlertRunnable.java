package app.ui;

import android.view.View;

import app.listeners.TypedCallback;

import com.cyrarel.blackstonemanagement.HomeDashboardView;

/** No event alerts could be had (kind 0 refused, 1 failed): the dashboard's badge goes. */
public final class ClearAlertRunnable implements Runnable {
    public final TypedCallback callback;
    public final int kind;

    public ClearAlertRunnable(TypedCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HomeDashboardView view = (HomeDashboardView) callback.target;
        view.alertCount = 0;
        view.badgeView.setVisibility(View.GONE);
    }
}
