/*
 * Binds a list of StringPair items to rows built from the key-value layout, with first as the key
 * text and second as the value text. Item clicks are accepted but do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

public final class PairItemArrayAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {
    public final int layoutResId;
    public final ArrayList items;

    public PairItemArrayAdapter(Context context, ArrayList items) {
        super(context, R.layout.listkeyvaluepair, items);

        this.items = items;
        this.layoutResId = R.layout.listkeyvaluepair;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is. Only a null view is inflated, with no parent, so the
        // root's layout params from the XML are not applied.
        if (view == null) {
            // getContext() returns the Context associated with the adapter
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(layoutResId, null);
        }

        StringPair pair = (StringPair) items.get(position);
        // A null entry skips binding, so a recycled row keeps whatever text it showed before.
        if (pair != null) {
            TextView textView;

            textView = (TextView) view.findViewById(R.id.textViewKey);
            textView.setText(pair.first);

            textView = (TextView) view.findViewById(R.id.textViewValue);
            textView.setText(pair.second);
        }

        return view;
    }
}
