/*
 * Binds a list of ActivityGroup objects to rows of one fixed layout, filling each row with the
 * group's title, its count followed by " Activities", and a fixed icon drawable. Item clicks are
 * accepted through onItemClick but do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class ActivityListAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {
    public final Context context;
    public final ArrayList items;
    public final int layoutResId;

    public ActivityListAdapter(Context context, ArrayList activities) {
        // The same layout resource goes to the superclass and into layoutResId, which getView
        // inflates, so the two must stay equal.
        super(context, 2131558733, activities);
        this.context = context;
        items = activities;
        layoutResId = 2131558733;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated only when none is supplied, with no
        // parent attached.
        if (convertView == null) {
            convertView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(layoutResId, null);
        }
        // The item is cast to ActivityGroup. For example, activityCount 3 shows "3 Activities".
        ActivityGroup group = (ActivityGroup) items.get(position);
        // A null entry leaves a recycled row showing whatever it held before.
        if (group != null) {
            ((TextView) convertView.findViewById(2131362352)).setText(group.title);
            ((TextView) convertView.findViewById(2131362351)).setText(group.activityCount + " Activities");
            ((ImageView) convertView.findViewById(2131362350)).setBackground(context.getDrawable(2131230932));
        }
        return convertView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    }
}
