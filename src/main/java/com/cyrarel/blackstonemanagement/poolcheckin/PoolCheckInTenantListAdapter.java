/*
 * Lists pool check-in tenants with a name, subtitle and Picasso-loaded picture, and tracks one
 * selected row. The selection is stored when the adapter, acting as the ListView's item click
 * listener, receives a click. getSelectedItem turns it back into an item, or returns null while it
 * is -1. There is no filtering, so items is always the list given to the constructor or to
 * setData.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PoolCheckInTenantListAdapter extends ArrayAdapter<PoolCheckInTenantListItem> implements AdapterView.OnItemClickListener {

    private ArrayList<PoolCheckInTenantListItem> items;
    /**
     * Index into items of the chosen tenant; -1 means none.
     */
    private int selected_position=-1;


    public PoolCheckInTenantListAdapter(Context context, int textViewResourceId, ArrayList<PoolCheckInTenantListItem> items) {
        super(context, textViewResourceId, items);
        this.items = items;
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
            // Inflates the agent row layout, which supplies the vTitle, vSubTitle and vLogo views
            // filled below.
            v = vi.inflate(R.layout.pool_checkin_agent_list_item, null);
        }
        PoolCheckInTenantListItem item = items.get(position);
        TextView tt = v.findViewById(R.id.vTitle);
        tt.setText(item.getName());
        tt = v.findViewById(R.id.vSubTitle);
        tt.setText(item.getSubTitle());
        ImageView iv = v.findViewById(R.id.vLogo);
        // TextUtils.isEmpty is true for both null and empty, and in either case no Picasso load is
        // started; otherwise Picasso loads the picture into the ImageView asynchronously.
        if (!TextUtils.isEmpty(item.getPic())) {
            Picasso.get().load(item.getPic()).into(iv);
        }
        return v;
    }

    public PoolCheckInTenantListItem getItem(int i)
    {
        return items.get(i);
    }

    public PoolCheckInTenantListItem getSelectedItem()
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
     * Swaps the list without redrawing or clearing selected_position; the list shows the new data
     * after the next notifyDataSetChanged call.
     */
    public void setData(ArrayList<PoolCheckInTenantListItem> data) {
        this.items = data;
    }

    public int getSelectedPosition() {
        return selected_position;
    }

    public void setSelectedPosition(int position) {
        this.selected_position = position;
    }
}
