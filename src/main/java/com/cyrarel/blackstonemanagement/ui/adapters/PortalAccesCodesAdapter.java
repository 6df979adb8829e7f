/*
 * Binds portal access code items into RecyclerView rows, each with a title, a subtitle and an edit
 * button, and narrows the rows with a text filter. Each filter pass reads the list given to the
 * constructor and swaps in a new list of shown items, then forces a full rebind. The lowercase
 * filter text is kept in a field that the filter writes and the binder reads. The binder uses it
 * to paint a yellow background on the first match in the shown title and subtitle. Edit taps are
 * reported by item id through the listener set with setOnEditClickListener.
 */
package com.cyrarel.blackstonemanagement.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.ui.viewmodel.PortalAccessCodeItem;

import java.util.ArrayList;

public class PortalAccesCodesAdapter extends RecyclerView.Adapter<PortalAccesCodesAdapter.MyViewHolder> {
    private final String TAG = "PortalAccesCodesAdapter";
    private Context mContext;
    /**
     * Shown list, replaced by each filter result; mOrigDataset keeps the constructor list that
     * every filter pass reads from.
     */
    private ArrayList<PortalAccessCodeItem> mDataset;
    private ArrayList<PortalAccessCodeItem> mOrigDataset;
    RemoveCallback removeCallback;

    private OnEditClickListener editClickListener;
    private ItemFilter mFilter = new ItemFilter();

    /**
     * Lowercased text of the last filter; empty turns highlighting off. It is written during
     * filtering and read while binding rows.
     */
    private String filterString = "";

    /**
     * Holds the row's views, looked up once in onCreateViewHolder so binding avoids repeated
     * lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rView;
        public ImageButton iView;
        public TextView iTitle, iSubTitle;

        public MyViewHolder(RelativeLayout v, ImageButton iv, TextView iTitle, TextView iSubTitle) {
            super(v);
            rView = v;
            iView = iv;
            this.iTitle = iTitle;
            this.iSubTitle = iSubTitle;
        }
    }


    /**
     * Both fields start as the same list reference, so the full list is shown until a filter
     * result is published.
     */
    public PortalAccesCodesAdapter(Context context, ArrayList<PortalAccessCodeItem> myDataset) {
        mContext = context;
        mDataset = myDataset;
        mOrigDataset = myDataset;
    }

    /**
     * Receives the id of the item whose edit button was tapped.
     */
    public interface OnEditClickListener {
        void itemEditClicked(int id);
    }

    @Override
    public PortalAccesCodesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates without attaching to the parent, since the RecyclerView attaches the row
        // itself; the layout's root must be a RelativeLayout for this cast.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.owner_portal_access_code_item, parent, false);
        ImageButton iv = v.findViewById(R.id.bAccessCodeEdit);
        TextView iTitle = v.findViewById(R.id.vAccessCodeTitle);
        TextView iSubTitle = v.findViewById(R.id.vAccessCodeSubtitle);


        PortalAccesCodesAdapter.MyViewHolder vh = new PortalAccesCodesAdapter.MyViewHolder(v, iv, iTitle, iSubTitle);
        return vh;
    }

    @Override
    public void onBindViewHolder(PortalAccesCodesAdapter.MyViewHolder holder, final int position) {

        // Captured here so the click lambda reports this item's id rather than depending on the
        // row's position later.
        final int itemId = mDataset.get(position).getId();
        boolean active = mDataset.get(position).isActive();

        String item_title = mDataset.get(position).getTitle();
        if (!TextUtils.isEmpty(item_title)) {
            String item_title_final = String.format("%s", item_title);
            SpannableString styledString = new SpannableString(item_title_final);
            // Example: title "Main Gate" with filter "gate" gives index 5 in "main gate", so the
            // span covers 5 to 9, the word "Gate". Only the first match is painted. Matching
            // ignores case because filterString is already lowercase.
            if (!TextUtils.isEmpty(item_title) && !TextUtils.isEmpty(filterString)) {
                int colorStart = item_title_final.toLowerCase().indexOf(filterString);
                int colorEnd = colorStart + filterString.length();
                if (colorStart >= 0) {
                    styledString.setSpan(new BackgroundColorSpan(Color.YELLOW), colorStart, colorEnd, 0);
                }
            }
            holder.iTitle.setText(styledString);
        }

        String item_subtitle = mDataset.get(position).getSubtitle();
        if (!TextUtils.isEmpty(item_subtitle)) {
            // An inactive item shows "INACTIVE" in place of its subtitle, and the highlight search
            // then runs on that word, so a filter match in the hidden subtitle gets no highlight.
            String value = active ? item_subtitle : "INACTIVE";
            String item_subtitle_final = String.format("%s", value);
            SpannableString styledString = new SpannableString(item_subtitle_final);
            if (!TextUtils.isEmpty(item_subtitle) && !TextUtils.isEmpty(filterString)) {
                int colorStart = item_subtitle_final.toLowerCase().indexOf(filterString);
                int colorEnd = colorStart + filterString.length();
                if (colorStart >= 0) {
                    styledString.setSpan(new BackgroundColorSpan(Color.YELLOW), colorStart, colorEnd, 0);
                }
            }
            holder.iSubTitle.setText(styledString);
        }

        // Holders are recycled, so the listener from an earlier binding is dropped before deciding
        // whether this row gets one.
        holder.iView.setOnClickListener(null);

        // Non-editable rows hide the button with GONE, which also removes its space from the
        // layout.
        if(mDataset.get(position).getEditable()) {
            holder.iView.setOnClickListener(v -> editClickListener.itemEditClicked(itemId));
            holder.iView.setVisibility(View.VISIBLE);
        }
        else
            holder.iView.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the row count follows the last published filter result.
        return mDataset.size();
    }

    /**
     * All filtering goes through this one ItemFilter instance; calling filter on it starts the
     * pass below.
     */
    public Filter getFilter() {
        return mFilter;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.editClickListener = onEditClickListener;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Filter runs this off the UI thread. An empty constraint keeps every item, since
            // every string contains the empty string.
            filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final ArrayList<PortalAccessCodeItem> origList = mOrigDataset;

            final int count = origList.size();
            final ArrayList<PortalAccessCodeItem> newList = new ArrayList<>(count);

            PortalAccessCodeItem filterableItem;
            for (int i = 0; i < count; i++) {
                filterableItem = origList.get(i);

                // An item is kept if its lowercased title or subtitle contains the filter text;
                // the else-if stops an item that matches both from being added twice.
                if (filterableItem.getTitle().toLowerCase().contains(filterString)) {
                    newList.add(filterableItem);
                }

                else if (filterableItem.getSubtitle().toLowerCase().contains(filterString)) {
                    newList.add(filterableItem);
                }
            }

            results.values = newList;
            results.count = newList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The result replaces the shown list, and notifyDataSetChanged
            // rebinds every visible row so highlights follow the new filterString.
            mDataset = (ArrayList<PortalAccessCodeItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
