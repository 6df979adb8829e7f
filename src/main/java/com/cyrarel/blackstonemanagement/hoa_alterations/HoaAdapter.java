/*
 * Binds a list of HoaItem records to list rows, showing each item's date, status and type in three
 * text views of the list_item_hoa_alterations layout.
 */
package com.cyrarel.blackstonemanagement.hoa_alterations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import java.util.List;

public class HoaAdapter extends ArrayAdapter<HoaItem> {
    public HoaAdapter(Context context, List<HoaItem> items) {
        // Passes 0 as the layout resource because getView inflates its own row layout, so
        // ArrayAdapter's default single-TextView row is never used.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; attachToRoot is false
            // because the list view attaches the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_hoa_alterations, parent, false);
        }
        HoaItem item = getItem(position);
        TextView dateTextView = (TextView) convertView.findViewById(R.id.dateTextView);
        TextView statusTextView = (TextView) convertView.findViewById(R.id.statusTextView);
        TextView typeTextView = (TextView) convertView.findViewById(R.id.typeTextView);
        // A null item leaves whatever text a recycled row already held.
        if(item != null) {
            dateTextView.setText(item.getDate());
            statusTextView.setText(item.getStatus());
            typeTextView.setText(item.getType());
        }
        return convertView;
    }
}
