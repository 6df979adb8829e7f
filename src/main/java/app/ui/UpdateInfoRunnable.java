package app.ui;

import app.api.ApiCallbackHandler;

import com.cyrarel.blackstonemanagement.UpdateInfoActivity;

/** The "fetching notice..." spinner of Update my info closes, whether the notice came (0) or not (1). */
public final class UpdateInfoRunnable implements Runnable {
    public final ApiCallbackHandler callback;
    public final int kind;

    public UpdateInfoRunnable(ApiCallbackHandler callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UpdateInfoActivity activity = (UpdateInfoActivity) callback.target;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
