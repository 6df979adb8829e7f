/*
 * Runs on the UI thread against the list screen held as callback.target. The kind passed in is
 * stored, but run behaves the same for any kind.
 */
package dispatch;

import android.view.View;
import android.widget.Toast;

import app.listeners.TypedCallback;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroActivityList;

/** Kind 2: the board conversations could not be fetched; the list stays and a short note shows. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final TypedCallback callback;
    public final boolean showedLoading;

    public DispatchRunnable(int kind, TypedCallback callback, boolean showedLoading) {
        this.kind = kind;
        this.callback = callback;
        this.showedLoading = showedLoading;
    }

    @Override
    public final void run() {
        SeldaTroActivityList activity = (SeldaTroActivityList) callback.target;
        // loading is cleared first, whatever showedLoading is; the bar is hidden only when this
        // load had shown it.
        activity.loading = false;
        if (showedLoading) {
            activity.progressBar.setVisibility(View.GONE);
        }
        Toast.makeText(activity, "Unable to load conversations.", Toast.LENGTH_SHORT).show();
    }
}
