/*
 * Lists pool status addresses and filters them by address text. origItems holds a full copy of the
 * data, and items holds the rows shown. getCount, getItem and getItemId all read items, so after a
 * filter pass, positions and ids refer to the filtered list. A row click stores its position as
 * the selection and redraws the list, though getView does not style the selected row.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

public class PoolStatusAddresstListAdapter extends ArrayAdapter<PoolStatusAddressListItem> implements AdapterView.OnItemClickListener , Filterable {

    private ArrayList<PoolStatusAddressListItem> items;
    private String filter;
    /**
     * Copy of the full data that each filter pass searches, so narrowing the query and then
     * widening it brings back rows dropped earlier.
     */
    private ArrayList<PoolStatusAddressListItem> origItems;
    private int selected_position=-1;
    private int selectedId = -1;

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public PoolStatusAddresstListAdapter(Context context, int textViewResourceId, ArrayList<PoolStatusAddressListItem> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        origItems = new ArrayList<>();
        origItems.addAll(items);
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
            v = vi.inflate(R.layout.property_list_item, null);
        }
        PoolStatusAddressListItem item = items.get(position);
        Log.d(this.getClass().getName(),item.getAddress() + " " + position + " " + selected_position);
        TextView tt = v.findViewById(R.id.e_prop_list_item_txt);
        // The text colour is set on every bind, so a recycled row always shows black text.
        tt.setTextColor(getContext().getResources().getColor(R.color.black));
        tt.setText(item.getAddress());

        return v;
    }

    public PoolStatusAddressListItem getItem(int i)
    {
        return items.get(i);
    }

    /**
     * The row id is the property id widened to long, so it stays tied to the property even when
     * filtering moves rows to other positions.
     */
    public long getItemId(int i)
    {
        PoolStatusAddressListItem item = getItem(i);
        return  item.getPropertyId();
    }

    public PoolStatusAddressListItem getSelectedItem()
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
     * Refreshes origItems along with items, so later filters search the new data; it neither
     * redraws the list nor resets selected_position.
     */
    public void setData(ArrayList<PoolStatusAddressListItem> data) {
        this.items = data;
        origItems = new ArrayList<>();
        origItems.addAll(data);
    }

    public void setFilter(String filter) {
        this.filter = filter;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on the UI thread. selected_position is left unchanged and from then on indexes
            // this filtered list.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
               items =(ArrayList<PoolStatusAddressListItem>)results.values;
               notifyDataSetChanged();
            }

            // Filter runs this on a worker thread, and it reads only origItems. The test is a
            // case-insensitive substring match on the address: "elm" keeps "12 Elm Street", and an
            // empty constraint keeps all rows. The constraint must be non-null, since toString is
            // called on it.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<PoolStatusAddressListItem> filteredArrayData = new ArrayList<>();

                String filterStr = constraint.toString().toLowerCase();
                for (int i = 0; i < origItems.size(); i++) {
                    PoolStatusAddressListItem item = origItems.get(i);
                    if (item.getAddress().toLowerCase().contains(filterStr.toString()))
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

    public void setSelectedId(int id) {
        this.selectedId = id;
    }
}
