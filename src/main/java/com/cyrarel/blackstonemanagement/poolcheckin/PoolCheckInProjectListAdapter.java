/*
 * Lists pool check-in projects by property name and tracks a single selected row, painting it
 * light grey. The adapter acts as the ListView's item click listener: a click stores the position
 * and calls notifyDataSetChanged, so getView repaints every visible row against the new selection.
 * Row count, items and ids all come from the items field, which setData can swap without a redraw.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

public class PoolCheckInProjectListAdapter extends ArrayAdapter<PoolCheckInProjectListItem> implements AdapterView.OnItemClickListener {

    private ArrayList<PoolCheckInProjectListItem> items;
    /**
     * Index into items of the highlighted row; -1 means nothing is selected.
     */
    private int selected_position=-1;
    private int selectedId = -1;

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public PoolCheckInProjectListAdapter(Context context, int textViewResourceId, ArrayList<PoolCheckInProjectListItem> items) {
        super(context, textViewResourceId, items);
        this.items = items;
    }
    /**
     * Resolves the theme's colorError attribute, following references, and returns its raw data.
     */
    public static int getThemeAccentColor (final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute (R.attr.colorError, value, true);
        return value.data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.property_list_item, null);
        }
        PoolCheckInProjectListItem item = items.get(position);
        Log.d(this.getClass().getName(),item.getPropertyName() + " " + position + " " + selected_position);
        TextView tt = v.findViewById(R.id.e_prop_list_item_txt);
        tt.setTextColor(getContext().getResources().getColor(R.color.black));
        tt.setText(item.getPropertyName());
        // Both branches set a background because rows are recycled; without the transparent reset,
        // a reused view would keep the grey of an earlier selected row.
        if (position == selected_position) {
            selected_position = position;

               tt.setBackgroundColor(getContext().getResources().getColor(R.color.lightgrey));

        } else {

            tt.setBackgroundColor(Color.TRANSPARENT);

        }
        return v;
    }

    public PoolCheckInProjectListItem getItem(int i)
    {
        return items.get(i);
    }

    /**
     * The property id doubles as the row id, widened from int to long.
     */
    public long getItemId(int i)
    {
        PoolCheckInProjectListItem item = getItem(i);
        return  item.getPropertyId();
    }

    public PoolCheckInProjectListItem getSelectedItem()
    {
        if (selected_position < 0){
            return null;
        }
        return getItem(selected_position);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        selected_position = position;
        Log.d(this.getClass().getName(),"Selected position: " + position);
        // Makes getView run again on the visible rows, so the old highlight clears and the new one
        // appears.
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without calling notifyDataSetChanged or resetting selected_position, so
     * the list redraws only when notifyDataSetChanged is next called.
     */
    public void setData(ArrayList<PoolCheckInProjectListItem> data) {
        this.items = data;
    }

    public int getSelectedPosition() {
        return selected_position;
    }

    public void setSelectedPosition(int position) {
        this.selected_position = position;
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
    }
}
