/*
 * Displays tenants as ContactInfo rows from the public items field, which must be set before the
 * list asks for its count. Rows show the name, a unit line from phone and address, and an image
 * from email via the z_2 chain when email is non-empty. Clicks store selectedPosition and refresh;
 * getFilter hands filtering to ListFilter with mode 0.
 */
package app.checkin;

import H6.z_2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.List;

public final class TenantListAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {

    public ArrayList allItems;
    public ArrayList items;
    public int selectedPosition;

    public TenantListAdapter(Context context, int resourceId, List items) {
        super(context, resourceId, items) ;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        ContactInfo item = (ContactInfo)items.get(position);
        return item;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when no recycled row is given.
            row = layoutInflater.inflate(R.layout.res_icon_widget, null);
        }

        ContactInfo item = (ContactInfo)items.get(position);
        TextView tv = (TextView)row.findViewById(R.id.title);
        tv.setText(item.name);

        TextView tv2 = (TextView) row.findViewById(R.id.text2);
        // Phone "12" and address "Main St" give "Unit: 12 - Main St"; null fields print as "null".
        tv2.setText("Unit: " + item.phone + " - " + item.address);

        ImageView iv = (ImageView)row.findViewById(R.id.icon);
        // With an empty email the ImageView is not touched, so a reused row keeps whatever
        // drawable it already had.
        if (!TextUtils.isEmpty(item.email)) {
            z_2.d().f(item.email).d(iv, null);
        }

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
        return new ListFilter(0, this);
    }

}
