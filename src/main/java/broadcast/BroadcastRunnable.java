package broadcast;

import android.view.View;

import app.listeners.TypedCallback;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroActivityList;

import java.util.ArrayList;

/**
 * Kind 2: the board conversations a reply listed, put into the list screen on the UI thread. The
 * list (or the empty text when there are none) and the new-conversation button show; the spinner
 * goes when this load showed it.
 */
public final class BroadcastRunnable implements Runnable {
    public final int kind;
    public final TypedCallback callback;
    public final ArrayList list;
    public final boolean showedLoading;

    public BroadcastRunnable(int kind, TypedCallback callback, ArrayList list, boolean showedLoading) {
        this.kind = kind;
        this.callback = callback;
        this.list = list;
        this.showedLoading = showedLoading;
    }

    @Override
    public final void run() {
        SeldaTroActivityList activity = (SeldaTroActivityList) callback.target;
        activity.loading = false;
        if (showedLoading) {
            activity.progressBar.setVisibility(View.GONE);
        }
        activity.items.clear();
        activity.items.addAll(list);
        activity.adapter.notifyDataSetChanged();
        activity.listView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        activity.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        activity.newConversationButton.setVisibility(View.VISIBLE);
    }
}
