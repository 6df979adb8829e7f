package app.ui;

import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;

import app.callback.MultiCallback;

/**
 * The pass check's UI steps on the ID screen: 0 the reply came (the progress closes), 1 the
 * request failed (it closes and an alert says so).
 */
public final class MarketPlaceConfig implements Runnable {
    public final int kind;
    public final MultiCallback callback;

    public MarketPlaceConfig(int kind, MultiCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        BlackstoneIdActivity activity = (BlackstoneIdActivity) callback.data;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (kind == 1) {
            new BlackstoneIdAlertRunnable(activity, "Error", "Network error...", false).run();
        }
    }
}
