/*
 * Backs the community picker list. Rows show each PropertyItem's name, and the adapter tracks the
 * chosen row itself so the wizard's first tab can read it from selectedPosition. Count, items, ids
 * and rows all come from items, which starts out as the same list as itemList, and filtering goes
 * through the ListFilter built with this adapter.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.R;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.checkin.ListFilter;

import java.util.ArrayList;

public final class CommunityListAdapter extends ArrayAdapter<PropertyItem> implements AdapterView.OnItemClickListener {
    public final ArrayList<PropertyItem> itemList;

    public final ListFilter filter = new ListFilter(5, this);
    /**
     * -1 means no row is chosen. It is set by clicks, and by getView when a row's position or id
     * matches.
     */
    public int selectedPosition = -1;
    /**
     * Lets a caller preselect a row by id before drawing. It stays unchanged when the user clicks
     * another row.
     */
    public int selectedId = -1;
    public ArrayList<PropertyItem> items;

    public CommunityListAdapter(Context context, ArrayList<PropertyItem> arrayList) {
        super(context, 2131558724, arrayList);
        this.items = arrayList;
        this.itemList = arrayList;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public final Filter getFilter() {
        return this.filter;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final PropertyItem getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final long getItemId(int i) {
        // Returns the item's own id, not its position.
        return this.items.get(i).id;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(2131558724, (ViewGroup) null);
        }
        PropertyItem propertyItem = this.items.get(i);
        if (propertyItem != null) {
            TextView textView = (TextView) view.findViewById(2131362342);
            textView.setText(propertyItem.name);
            int i2 = 0;
            // Highlight the selected row with the theme's highlight color
            if (i == this.selectedPosition || propertyItem.id == this.selectedId) {
                // Drawing the row that matches selectedId also sets selectedPosition, so a choice
                // preset by id becomes readable as a position once that row is shown.
                this.selectedPosition = i;
                TypedValue typedValue = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
                i2 = typedValue.data;
            }
            // Rows that are not selected get color 0, which clears a highlight left on a recycled
            // row view.
            textView.setBackgroundColor(i2);
        }
        return view;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final boolean hasStableIds() {
        return false;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the position is stored, and notifyDataSetChanged redraws the rows so the highlight
        // moves. Because selectedId is left as it was, a row matching it still counts as selected
        // when drawn and can write its own position back into selectedPosition.
        this.selectedPosition = i;
        Log.d(CommunityListAdapter.class.getName(), "Selected position: " + i);
        notifyDataSetChanged();
    }
}
