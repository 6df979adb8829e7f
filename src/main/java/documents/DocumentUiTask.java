/*
 * Puts the screen into the same state for every kind: the spinner is hidden and a fixed message
 * shows in emptyText. kind is stored but does not change the text.
 */
package documents;

import android.view.View;

import com.cyrarel.blackstonemanagement.documentarchives.DocumentArchivesActivity;

import app.base.CallbackDispatcher;

/** The personal files could not be had (0 network, 1 bad data, 2 HTTP): the list says so. */
public final class DocumentUiTask implements Runnable {
    public final CallbackDispatcher callback;
    public final int kind;

    public DocumentUiTask(CallbackDispatcher callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        DocumentArchivesActivity activity = (DocumentArchivesActivity) callback.target;
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyText.setText("Unable to load the personal files.");
        activity.emptyText.setVisibility(View.VISIBLE);
    }
}
