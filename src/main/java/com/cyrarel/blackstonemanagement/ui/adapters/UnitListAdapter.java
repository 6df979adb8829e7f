/*
 * Supplies unit rows to a list view through an ArrayAdapter, with a case-insensitive filter on
 * unit name. The count, items and views come from filteredData. It starts as the constructor list
 * and is replaced by each published filter result, while origData stays the source for every
 * filter pass. Each row shows a unit's id and name.
 */
package com.cyrarel.blackstonemanagement.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.ui.viewmodel.UnitModel;

import java.util.ArrayList;

public class UnitListAdapter extends ArrayAdapter<UnitModel> {
    private ItemFilter mFilter = new ItemFilter();

    /**
     * origData and filteredData start as the same reference; only filtering reassigns
     * filteredData.
     */
    ArrayList<UnitModel> origData;
    ArrayList<UnitModel> filteredData;

    public UnitListAdapter(Context context, ArrayList<UnitModel> users) {
        super(context, 0, users);

        origData = users;
        filteredData = origData;
    }

    /**
     * Overridden, along with getItem, so the adapter reports the filtered list rather than the
     * list passed to super.
     */
    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public UnitModel getItem(int position) {
        return filteredData.get(position);
    }

    /**
     * The id is the position in the filtered list, so an item's id changes whenever the filter
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        UnitModel userModel = getItem(position);

        // A recycled row is reused as it is; a new one is inflated only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.unit_list_item, parent, false);
        }

        // Lookup view for data population
        TextView vUnitId = convertView.findViewById(R.id.vUnitId);
        TextView vUnitName = convertView.findViewById(R.id.vUnitName);
        // Populate the data into the template view using the data object
        vUnitId.setText(userModel.unitId);
        vUnitName.setText(userModel.unitName);
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Kept local because nothing highlights with it; an empty constraint keeps every unit.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final ArrayList<UnitModel> origList = origData;

            final int count = origList.size();
            final ArrayList<UnitModel> newList = new ArrayList<>(count);

            UnitModel filterableItem;
            for (int i = 0; i < count; i++) {
                filterableItem = origList.get(i);

                // Only the unit name is matched.
                if (filterableItem.getUnitName().toLowerCase().contains(filterString)) {
                    newList.add(filterableItem);
                }
            }

            results.values = newList;
            results.count = newList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the list that getCount and getItem read, then refreshes the list view.
            filteredData = (ArrayList<UnitModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
