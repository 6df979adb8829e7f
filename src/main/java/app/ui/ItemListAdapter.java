/*
 * Fills list rows from ResponseData entries and highlights one selected row. getView binds the
 * label, title, detail, date, position number and url into the six text views of each row. It
 * paints the label with the theme's colorControlHighlight when the row matches the selection.
 * onItemClick records the tapped position and calls notifyDataSetChanged, so the visible rows are
 * rebound and the highlight moves.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

//-----------------------------------------------------------------
/**
 * ArrayAdapter for log-list views; inflates {@code list_item.xml}
 * rows and populates them from a list of {@link ResponseData}.
 * Tracks a single selected row (its label is highlighted with a color
 * taken from the theme); clicks arrive via the
 * {@link AdapterView.OnItemClickListener} callback.
 */
public final class ItemListAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {

    /**
     * The same list given to the superclass; the count, items and ids are all read from it.
     */
    public final ArrayList items;
    /**
     * -1 means no row is selected; getView also sets this when a row matches selectedId.
     */
    public int selectedPosition = -1;
    /**
     * Always -1 here, so the id match in getView holds only for entries whose position field is
     * -1.
     */
    public final int selectedId;

    public ItemListAdapter(Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.selectedId = -1;
        this.items = objects;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return (ResponseData) this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the entry's own position field, not its index in the list.
        return (long) ((ResponseData) this.items.get(position)).position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        View v2 = v;
        // Recycled rows are reused, and only a null view is inflated anew.
        if (v2 == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
            v2 = inflater.inflate(R.layout.list_item, (ViewGroup) null);
        }
        ResponseData item = (ResponseData) this.items.get(position);
        if (item != null) {
            TextView mClipBtn = (TextView) v2.findViewById(R.id.item_label);
            mClipBtn.setText(item.label);
            TextView tv = (TextView) v2.findViewById(R.id.item_title);
            tv.setText(item.title);
            TextView tv2 = (TextView) v2.findViewById(R.id.item_desc);
            tv2.setText(item.detail);
            TextView tv3 = (TextView) v2.findViewById(R.id.item_date);
            tv3.setText(item.date);
            TextView tv4 = (TextView) v2.findViewById(R.id.item_id);
            tv4.setText(item.position + "");
            TextView tv5 = (TextView) v2.findViewById(R.id.item_email);
            tv5.setText(item.url);
            // Color 0 is fully transparent, and it is set on every bind, so a highlight left on a
            // recycled row is cleared.
            int bkColor = 0;
            if (position == this.selectedPosition || item.position == this.selectedId) {
                this.selectedPosition = position;
                Context context = getContext();
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.colorControlHighlight, value, true);
                bkColor = value.data;
            }
            mClipBtn.setBackgroundColor(bkColor);
        }
        return v2;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Log.d(ItemListAdapter.class.getName(), "Selected position: " + position);
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
