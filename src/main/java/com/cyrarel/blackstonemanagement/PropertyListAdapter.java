/*
 * Shows PropertyItem names in a list, marks one row with the theme's accent color and filters rows
 * by a case-insensitive substring of the name. origData is the source the filter searches, and
 * filteredData is what the rows show. Both are the same list until the first filter result
 * replaces filteredData with a new list. The selection is kept in two ways: selected_position, set
 * by clicks or setSelectedPosition, and selectedId. getView turns an id match into a position when
 * that row is drawn.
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
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

public class PropertyListAdapter extends ArrayAdapter<PropertyItem> implements AdapterView.OnItemClickListener {
    /**
     * A single instance, so every call to getFilter returns the same filter.
     */
    private ItemFilter mFilter = new ItemFilter();
    private ArrayList<PropertyItem> origData;
    private ArrayList<PropertyItem> filteredData;
    /**
     * -1 in selected_position means no row is selected, and -1 in selectedId means no id is
     * waiting to be matched.
     */
    private int selected_position = -1;
    private int selectedId = -1;
    /**
     * Resolves colorAccent from the context's theme, following references, and returns value.data,
     * which holds the color int when the attribute resolves to a color.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute(R.attr.colorAccent, value, true);
        return value.data;
    }

    public PropertyListAdapter(Context context, int textViewResourceId,
                               ArrayList<PropertyItem> filteredData) {
        // The same list goes to the superclass. getItem and getCount are overridden to read the
        // filteredData field, so once a filter runs the rows come from the filtered list.
        super(context, textViewResourceId, filteredData);
        this.filteredData = filteredData;
        this.origData = filteredData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.property_list_item, null);
        }

        PropertyItem p = filteredData.get(position);

        if (p != null) {
            TextView tv1 = (TextView) v.findViewById(R.id.e_prop_list_item_txt);
            tv1.setText(p.getPropertyName());
            // An id match also updates selected_position. For example, after setSelectedId(17),
            // the row for property 17 becomes selected when it is drawn, and getSelectedItem can
            // return it only after that.
            if(position == selected_position || p.getPropertyId() == selectedId){
                selected_position = position;
                // The color is set on the TextView, not on the whole row view.
                tv1.setBackgroundColor(getThemeAccentColor(getContext()));
            }else{
                tv1.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        return v;
    }

    @Override
    public PropertyItem getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the property id as the row id; hasStableIds is false, so the list does not rely
        // on these ids across data changes.
        return getItem(position).getPropertyId();
    }

    public PropertyItem getSelectedItem(){
        if(selected_position<0){
            return null;
        }
        // ArrayList.get throws if selected_position is past the end of filteredData.
        return getItem(selected_position);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected_position = position;
        // The id is cleared so that an earlier setSelectedId cannot highlight a second row next to
        // the one that was clicked.
        selectedId = -1;
        Log.d(getClass().getName(),"Selected position: "+selected_position);
        notifyDataSetChanged();
    }

    /**
     * Replaces existing data
     *
     * @param newData
     */
    public void setData(ArrayList<PropertyItem> newData) {
        // Once a filter has run, the two fields are different lists and both are refilled. Before
        // that they are one list, so a single clear and addAll is enough. After filtering, the
        // shown list gets all of newData, not a filtered subset.
        if (origData != filteredData) {
            origData.clear();
            origData.addAll(newData);
        }
        filteredData.clear();
        filteredData.addAll(newData);
    }

    @Override
    public Filter getFilter(){ return mFilter; }

    private class ItemFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must not be null. Matching is case-insensitive; for example, "oak"
            // matches "Oak Ridge".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // The search always runs over origData, so narrowing and widening the query both start
            // from the full set.
            final ArrayList<PropertyItem> list = origData;

            int count = list.size();
            final ArrayList<PropertyItem> nlist = new ArrayList<PropertyItem>(count);

            String filterableString ;
            PropertyItem p;
            for (int i = 0; i < count; i++) {
                p= list.get(i);
                filterableString =p.getPropertyName();

                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(p);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The selected item is read before filteredData is replaced, so the selection can be
            // found again in the new list.
            PropertyItem selected = (selected_position >= 0 && selected_position < filteredData.size())
                    ? filteredData.get(selected_position) : null;
            filteredData = (ArrayList<PropertyItem>) results.values;
            // indexOf uses equals, which PropertyItem does not override, so the search is by
            // identity. For example, an item selected at row 4 that lands at row 1 becomes
            // selection 1, and one that is filtered out gives -1.
            selected_position = selected == null ? -1 : filteredData.indexOf(selected);
            notifyDataSetChanged();
        }

    }

    public int getSelectedPosition() {
        return selected_position;
    }

    /**
     * The adapter is not refreshed here; the id takes effect the next time getView draws the
     * matching row.
     */
    public void setSelectedId(int selectedId){
        this.selectedId = selectedId;
    }
    /**
     * Does not refresh the list, and it does not clear selectedId the way onItemClick does.
     */
    public void setSelectedPosition(int position){
        selected_position = position;
    }
}
