/*
 * Draws each property name as a padded, plain black text row. The row whose index equals
 * selectedPosition gets a light grey background, so callers move the highlight by setting that
 * field and asking the list to redraw.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ui.PropertyItem;

import java.util.ArrayList;

/** The properties to pick one from; the picked row (selectedPosition, -1 none) is highlighted. */
public final class PropertyListAdapter extends ArrayAdapter {
    public ArrayList items;
    public int selectedPosition = -1;
    public int lastPosition = -1;

    public PropertyListAdapter(Context context, int resource, ArrayList items) {
        super(context, resource, items);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already a TextView; otherwise a new one is
        // built in code, so the resource id is never inflated here.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(((PropertyItem) items.get(position)).name);
        row.setPadding(32, 32, 32, 32);
        row.setTextColor(Color.BLACK);
        row.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        return row;
    }
}
