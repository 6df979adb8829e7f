/*
 * Backs the address list. Count, items, ids and rows all read the public items field, not the list
 * given to the super constructor, so items must be set before the view queries the adapter, or
 * getCount throws NullPointerException. Clicks record selectedPosition and refresh the list;
 * getView only logs that position. Filtering goes through ListFilter with mode 1.
 */
package app.checkin;

import android.content.Context;
import android.util.Log;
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
import java.util.List;

public final class AddressListAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener, Filterable {

    public ArrayList allItems;
    public ArrayList items;
    public int selectedPosition;

    public AddressListAdapter(Context context, int resourceId, List items) {
        super(context, resourceId, items) ;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        AddressItem item = (AddressItem)items.get(position);
        // Returns the item's own itemId; because hasStableIds is false, the list does not rely on
        // these ids staying tied to rows.
        return item.itemId;
    }

    @Override
    public Object getItem(int position) {
        AddressItem item = (AddressItem)items.get(position);
        return item;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled convertView is reused; a row is inflated, without a parent, only when none is
        // given.
        if (row == null) {
            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.status_address_list_layout, null);
        }

        AddressItem item = (AddressItem)items.get(position);

        Log.d(getClass().getName(), item.label + " " + position + " " + selectedPosition);

        // The text colour is read from resources on every call and applied to each row.
        int attr = getContext().getResources().getColor(R.color.address_list_item);

        TextView tv = (TextView)row.findViewById(2131362342);
        tv.setTextColor(attr);
        tv.setText(item.label);

        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        Log.d(getClass().getName(), "Selected position: " + selectedPosition);
        this.notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new ListFilter(1, this);
    }

}
