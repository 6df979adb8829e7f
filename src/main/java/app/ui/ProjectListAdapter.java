/*
 * ArrayAdapter that draws each row as a plain padded TextView, showing a ProjectItem's title or
 * else a PropertyItem's name, and greys the rows that are picked. Selection lives in the public
 * fields, which callers set and each row reads when it is drawn.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.checkin.ProjectItem;

/**
 * A list of projects, marked as picked either one at a time ({@link #selectedIndex}) or several
 * ({@link #selections}, 1 for a picked row).
 */
public final class ProjectListAdapter extends ArrayAdapter {
    public ArrayList items;
    public Context context;
    public int[] selections;
    public int selectedIndex = -1;

    public ProjectListAdapter(Context context, int resource, ArrayList items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and draws no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        Object item = items.get(position);
        // Any item that is not a ProjectItem is cast to PropertyItem, so the list must hold only
        // these two types.
        row.setText(item instanceof ProjectItem ? ((ProjectItem) item).title : ((PropertyItem) item).name);
        row.setPadding(32, 32, 32, 32);
        row.setTextColor(Color.BLACK);
        // A row is picked if it equals selectedIndex (-1 matches none) or its selections entry is
        // 1, and rows past the array's end count as not picked. For example, selections {0,1}
        // greys row 1 only.
        boolean picked = position == selectedIndex || (selections != null && position < selections.length && selections[position] == 1);
        row.setBackgroundColor(picked ? Color.LTGRAY : Color.TRANSPARENT);
        return row;
    }
}
