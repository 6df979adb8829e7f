/*
 * Displays check-in items from the public items field, which must be set before the list asks for
 * its count. Each row shows the title, the unit with optional detail, and an image loaded from
 * imageUrl through the z_2 chain. Clicks store selectedPosition and trigger a refresh; no filter
 * is offered.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.List;

public final class CheckInListAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {

    public ArrayList items;
    public int selectedPosition;

    public CheckInListAdapter(Context context, int resourceId, List items) {
        super(context, resourceId, items) ;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return (CheckInItem)items.get(position);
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
            row = layoutInflater.inflate(2131558720, null);
        }

        CheckInItem item = (CheckInItem)items.get(position);
        TextView tv = (TextView)row.findViewById(R.id.title);
        tv.setText(item.title);

        TextView tv2 = (TextView) row.findViewById(R.id.text2);
        // detail.length() needs a non-null detail. Unit "4B" with detail "Pool" shows "4B - Pool",
        // and with an empty detail just "4B". A null unit prints as "null".
        tv2.setText(item.unit + (item.detail.length() > 0 ? " - " + item.detail : ""));

        ImageView iv = (ImageView)row.findViewById(R.id.icon);
        if (!TextUtils.isEmpty(item.imageUrl)) {
            z_2.d().f(item.imageUrl).d(iv, null);
        } else {
            // Clearing the drawable stops a reused row from showing the previous item's image.
            iv.setImageDrawable(null);
        }

        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only stores the position and redraws; the rows do not read selectedPosition.
        selectedPosition = position;
        Log.d(getClass().getName(), "Selected position: " + selectedPosition);
        this.notifyDataSetChanged();
    }

}
