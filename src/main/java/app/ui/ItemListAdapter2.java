/*
 * Shows item records in a ListView through the item_row layout, one row per record with date,
 * type, project and an HTML-rendered description. Counting, lookup and row building all read the
 * public items list rather than the list handed to the superclass, so items must be set before the
 * list is drawn. Clicking a row only logs its position and redraws the list.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapter for item ListView
 */
public final class ItemListAdapter2 extends ArrayAdapter implements AdapterView.OnItemClickListener {
    /**
     * Source for every row; each element must be an ItemRecord, since each read casts it.
     */
    public ArrayList items;

    public ItemListAdapter2(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return (ItemRecord) this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the record's count field, not its position.
        return ((ItemRecord) items.get(position)).count;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {

        View v = view;

        // A recycled row view is reused as is; only a missing one is inflated, and it is not
        // attached to the parent.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_row, null);
        }

        /** get item reference on list */
        ItemRecord item = (ItemRecord) this.items.get(position);

        /** initialize all relevant values in view */
        if (item != null) {
            ((TextView) v.findViewById(R.id.txtDate)).setText(item.subtitle);
            ((TextView) v.findViewById(R.id.txtTypes)).setText(item.title);
            ((TextView) v.findViewById(R.id.txtProject)).setText(item.label);
            ((TextView) v.findViewById(R.id.txtDesc)).setText(Html.fromHtml(item.notes));
        }

        // A null record leaves the row untouched, so a recycled row keeps the text it showed
        // before.
        return v;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
        Log.d(ItemListAdapter2.class.getName(), "Selected position: " + position);
        // Redraws every visible row; the selection itself is not stored.
        notifyDataSetChanged();
    }
}
