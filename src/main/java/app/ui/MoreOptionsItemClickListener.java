package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrarel.blackstonemanagement.MoreOptionsActivity;

/**
 * The "more" grid's taps: its icons are the home grid's overflow, so each opens the screen that
 * the home grid opens for the same icon.
 */
public final class MoreOptionsItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MoreOptionsActivity activity;

    public MoreOptionsItemClickListener(int kind, MoreOptionsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        new MenuItemClickListener(activity, activity.optionIconIds, null).onItemClick(adapterView, view, position, id);
    }
}
