/*
 * Lists maintenance requests and tracks one selected row, painting its property name with the
 * theme's accent color. A row counts as selected if its position equals selected_position or its
 * request id equals selectedId, and a match by id also moves selected_position to that row so
 * getSelectedItem can find it. Selection changes through onItemClick, which runs only once the
 * adapter is registered as the list's item click listener, or through the two setters, which do
 * not redraw by themselves.
 */
package com.cyrarel.blackstonemanagement;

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

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class MaintenanceListAdapter extends ArrayAdapter<MaintananceItem> implements
        AdapterView.OnItemClickListener
{
    private int selected_position = -1, selectedId = -1;
    private ArrayList<MaintananceItem> items;

    public MaintenanceListAdapter(Context context, int resource,
                                  ArrayList<MaintananceItem> items)
    {
        super(context, resource, items);
        this.items = items;
    }

    public static int getThemeAccentColor(final Context context)
    {
        final TypedValue value = new TypedValue ();
        // resolveRefs set to true follows a reference attribute to its final value, so value.data
        // holds the color itself.
        context.getTheme ().resolveAttribute (R.attr.colorAccent, value, true);
        return value.data;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent)
    {
        View view = convertView;
        int accent_color;
        if (view == null)
        {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.maintanance_list_item, null);
        }
        MaintananceItem item = items.get(position);
        if (item != null)
        {
            TextView vPropertyName = view.findViewById(R.id.vPropertyName);
            vPropertyName.setText(item.getPropertyName());
            TextView vName = view.findViewById(R.id.vName);
            vName.setText(item.getName());
            TextView typeOfWork = view.findViewById(R.id.vTypeOfWork);
            typeOfWork.setText(item.getTypeOfWork());
            TextView status = view.findViewById(R.id.vStatus);
            status.setText(item.getStatus());
            TextView id = view.findViewById(R.id.vId);
            // Prefixing an empty string selects the String overload; setText(int) would treat the
            // id as a string resource.
            id.setText("" + item.getId());
            TextView date = view.findViewById(R.id.vDate);
            date.setText(item.getDate());
            // Example: after setSelectedId(42), the row whose item has id 42, say at position 3,
            // is highlighted when drawn and selected_position becomes 3.
            if (position == this.selected_position || item.getId() == selectedId)
            {
                this.selected_position = position;
                accent_color = getThemeAccentColor(getContext());
                vPropertyName.setBackgroundColor(accent_color);
            } else {
                // Reset explicitly because a recycled row may still carry another item's
                // highlight.
                vPropertyName.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        return view;
    }
    public MaintananceItem getItem(int pos)
    {
        return items.get(pos);
    }

    /**
     * Ids are the request ids, but hasStableIds returns false, so the list does not rely on them
     * across data changes.
     */
    @Override
    public long getItemId(int pos)
    {
        return getItem(pos).getId();
    }

    public MaintananceItem getSelectedItem()
    {
        // Any negative position, including the initial -1, means nothing is selected.
        if (this.selected_position < 0)
            return null;
        else
            return getItem(this.selected_position);
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }
    @Override
    public void onItemClick (AdapterView<?> adapter, View v, int position, long id)
    {
        this.selected_position = position;
        Log.d(this.getClass().getName(), "Selected position: " + this.selected_position);
        this.notifyDataSetChanged();
    }
    public int getSelectedPosition()
    {
        return this.selected_position;
    }
    @Override
    public boolean hasStableIds()
    {
        return false;
    }
    public void setSelectedId(int selectedId)
    {
        this.selectedId = selectedId;
    }
    public void setSelectedPosition(int pos)
    {
        this.selected_position = pos;
    }
}
