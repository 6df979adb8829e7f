/*
 * Lists pool check-in agents with a title, subtitle and a logo loaded by Picasso, and filters them
 * by agent name. origItems keeps a full copy of the data, while items holds what is shown.
 * getCount and getItem read items, so after filtering the list shows only the matches. A row click
 * stores its index in items as the selection. setData and each filter pass reset it to -1, since
 * an index into the old list would point at another agent.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PoolCheckInStatusListAdapter extends ArrayAdapter<PoolCheckInAgentListItem> implements AdapterView.OnItemClickListener {

    private ArrayList<PoolCheckInAgentListItem> items;
    /**
     * A separate copy, so each filter pass starts from the full list rather than from the previous
     * pass's result.
     */
    private ArrayList<PoolCheckInAgentListItem> origItems;
    private int selected_position=-1;


    public PoolCheckInStatusListAdapter(Context context, int textViewResourceId, ArrayList<PoolCheckInAgentListItem> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        origItems = new ArrayList<>();
        origItems.addAll(items);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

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
            v = vi.inflate(R.layout.pool_checkin_status_list_item, null);
        }
        PoolCheckInAgentListItem item = items.get(position);
        TextView tt = v.findViewById(R.id.vTitle);
        tt.setText(item.getTitle());
        tt = v.findViewById(R.id.vSubTitle);
        tt.setText(item.getSubTitle());
        ImageView iv = v.findViewById(R.id.vLogo);
        // Both branches matter because rows are recycled: cancelRequest stops a pending load meant
        // for the row's previous item from landing later, and the null drawable removes that
        // item's old picture.
        if (!TextUtils.isEmpty(item.getPic())) {
            Picasso.get().load(item.getPic()).into(iv);
        } else {
            Picasso.get().cancelRequest(iv);
            iv.setImageDrawable(null);
        }
        return v;
    }

    public PoolCheckInAgentListItem getItem(int i)
    {
        return items.get(i);
    }

    public PoolCheckInAgentListItem getSelectedItem()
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
        notifyDataSetChanged();
    }

    /**
     * The redraw is left to the caller, since notifyDataSetChanged is not called here.
     */
    public void setData(ArrayList<PoolCheckInAgentListItem> data) {
        this.items = data;
        origItems = new ArrayList<>();
        origItems.addAll(data);
        selected_position = -1;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs this on the UI thread, so swapping items here keeps getView and getCount
            // in step with the list.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
               items = (ArrayList<PoolCheckInAgentListItem>)results.values;
               selected_position = -1;
               notifyDataSetChanged();
            }

            // Filter runs this on a worker thread, and it reads only origItems. Matching is a
            // case-insensitive substring test on the agent name: "ann" keeps an agent named
            // "Joanna", and an empty constraint keeps every agent. The constraint must be
            // non-null, since toString is called on it.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<PoolCheckInAgentListItem> filteredArrayData = new ArrayList<>();

                String filterStr = constraint.toString().toLowerCase();
                for (int i = 0; i < origItems.size(); i++) {
                    PoolCheckInAgentListItem item = origItems.get(i);
                    if (item.getAgentName().toLowerCase().contains(filterStr.toString()))
                        filteredArrayData.add(item);
                }

                results.count = filteredArrayData.size();
                results.values = filteredArrayData;
                return results;
            }
        };
    }

    public int getSelectedPosition() {
        return selected_position;
    }

    public void setSelectedPosition(int position) {
        this.selected_position = position;
    }

}
