package app.ui;

import android.view.View;

/**
 * The arrow on a board member's row: shows or hides that member's details.
 */
public final class ToggleSelectionListener implements View.OnClickListener {
    public final MultiTypeListAdapter adapter;
    public final int position;
    public final MeetBoardItem item;

    public ToggleSelectionListener(MultiTypeListAdapter adapter, int position, MeetBoardItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.expanded = !item.expanded;
        adapter.notifyDataSetChanged();
    }
}
