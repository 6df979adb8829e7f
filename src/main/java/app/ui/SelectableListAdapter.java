/*
 * Shows NoticeItem entries in list_dialog_item rows and tracks one selected row, highlighted with
 * the theme's colorControlHighlight. It must also be set as the list's item-click listener.
 * onItemClick then records the position and calls notifyDataSetChanged, which redraws the rows
 * through getView. Rows map primaryText to the title view, secondaryText to description and
 * tertiaryText to date.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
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

public final class SelectableListAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {

    public final ArrayList items;
    /**
     * -1 matches no position, so every row starts unhighlighted until a click.
     */
    public int selectedPosition = -1;

    public SelectableListAdapter(Context context, ArrayList items) {
        super(context, R.layout.list_dialog_item, items);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A row is inflated only when no recycled view is offered; reused rows keep their old
            // contents until overwritten below.
            v = vi.inflate(R.layout.list_dialog_item, null);
        }

        // Every element must be a NoticeItem or null; any other type throws ClassCastException
        // here, and a null element leaves the row untouched.
        NoticeItem reminder = (NoticeItem) items.get(position);

        if (reminder != null) {

            TextView title = (TextView) v.findViewById(R.id.title);
            String viewTitle = reminder.primaryText;
            if (viewTitle != null) {
                title.setText(viewTitle);
            }

            TextView description = (TextView) v.findViewById(R.id.description);
            String viewDesp = reminder.secondaryText;
            if (viewDesp != null) {
                description.setText(viewDesp);
            }

            TextView date = (TextView) v.findViewById(R.id.date);
            String viewDate = reminder.tertiaryText;
            if (viewDate != null) {
                date.setText(viewDate);
            }

            // The background is set on every bind, 0 (transparent) for unselected rows, so a
            // recycled view never keeps a previous row's highlight.
            int backColor = 0;
            if (position == selectedPosition) {
                selectedPosition = position;
                backColor = getSelectedItemColor();
            }

            v.setBackgroundColor(backColor);
        }

        return v;

    }

    private int getSelectedItemColor() {
        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, attribute references are followed to the final value, whose data
        // is returned as the color.
        theme.resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
        return typedValue.data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        Log.d(SelectableListAdapter.class.getName(), "Selected position: " + selectedPosition);
        notifyDataSetChanged();
    }
}
