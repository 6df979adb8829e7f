package app.ui;

import app.reactive.ApiResponseHandler;

import com.cyrarel.blackstonemanagement.HomeDashboardView;

/** After a property switch: 0 it was made, so the owner's details load again; 1 the wait is over. */
public final class HomeDashboardUpdateTask implements Runnable {
    public final ApiResponseHandler callback;
    public final int kind;

    public HomeDashboardUpdateTask(ApiResponseHandler callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HomeDashboardView view = (HomeDashboardView) callback.target;
        if (kind == 0) {
            view.fetchOwnerDetails(view.sessionId);
        } else {
            view.setLoadingState(false);
        }
    }
}
