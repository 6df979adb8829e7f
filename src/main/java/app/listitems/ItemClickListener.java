package app.listitems;

import android.view.View;

import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;

import app.dispatch.AdapterActionDispatcher;
import app.ui.RecyclerListAdapter;

/**
 * A row button of {@link RecyclerListAdapter}: kind 0 edits the access code with the given id,
 * kind 1 removes the attached file at the given position from the maintenance request.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerListAdapter adapter;
    public final int value;
    public final int kind;

    public ItemClickListener(RecyclerListAdapter adapter, int value, int kind) {
        this.adapter = adapter;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((AdapterActionDispatcher) adapter.extra).edit(value);
            return;
        }
        MaintenanceDetailsActivity activity = adapter.documentListener.activity;
        activity.selectedFiles.remove(((String[]) adapter.items)[value]);
        activity.loadAttachmentUrls();
    }
}
