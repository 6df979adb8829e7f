/*
 * Binds directory entries into RecyclerView rows that show a name, address, phone, email and a
 * circular photo loaded with Glide, and narrows the rows with a text filter over name and address.
 * Each filter pass reads the list given to the constructor, stores the lowercased filter text in a
 * shared field, and swaps in the matching list before a full rebind. During binding, that field
 * drives a yellow background on the first match in the name and the address; phone and email are
 * shown plain. Every text field is set or cleared on each bind, so a recycled row never keeps an
 * earlier entry's text.
 */
package com.cyrarel.blackstonemanagement.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.ui.viewmodel.PortalDirectoryItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PortalDirectoryAdapter extends RecyclerView.Adapter<PortalDirectoryAdapter.MyViewHolder> {
    private final String TAG = "PortalDirectoryAdapter";
    private Context mContext;
    /**
     * Shown list, replaced by each filter result; mOrigDataset keeps the constructor list that
     * every filter pass reads.
     */
    private ArrayList<PortalDirectoryItem> mDataset;
    private ArrayList<PortalDirectoryItem> mOrigDataset;
    ItemClickCallback itemClickCallback;
    RemoveCallback removeCallback;

    private ItemFilter mFilter = new ItemFilter();

    /**
     * Lowercased text of the last filter, written by the filter and read while binding; empty
     * turns highlighting off.
     */
    private String filterString = "";

    /**
     * Holds the row's image and text views, looked up once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rView;
        public ImageView iView;
        public TextView iTextAddress, iTextName, iTextPhone, iTextEmail;

        public MyViewHolder(RelativeLayout v, ImageView iv, TextView iTextAddress, TextView iTextName,
                            TextView iTextPhone,TextView iTextEmail) {
            super(v);
            rView = v;
            iView = iv;
            this.iTextAddress = iTextAddress;
            this.iTextName = iTextName;
            this.iTextPhone = iTextPhone;
            this.iTextEmail = iTextEmail;
        }
    }


    /**
     * Both fields start as the same reference, so the full list shows until a filter result is
     * published.
     */
    public PortalDirectoryAdapter(Context context, ArrayList<PortalDirectoryItem> myDataset) {
        mContext = context;
        mDataset = myDataset;
        mOrigDataset = myDataset;
    }

    @Override
    public PortalDirectoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates without attaching, leaving that to the RecyclerView; the layout root must be a
        // RelativeLayout for this cast.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.owner_portal_directory_item, parent, false);
        ImageView iv = v.findViewById(R.id.vItemImage);
        TextView iTextAddress = v.findViewById(R.id.vItemAddress);
        TextView iTextName = v.findViewById(R.id.vItemName);
        TextView iTextPhone = v.findViewById(R.id.vItemPhone);
        TextView iTextEmail = v.findViewById(R.id.vItemEmail);


        PortalDirectoryAdapter.MyViewHolder vh = new PortalDirectoryAdapter.MyViewHolder(v, iv, iTextAddress, iTextName, iTextPhone, iTextEmail);
        return vh;
    }

    @Override
    public void onBindViewHolder(PortalDirectoryAdapter.MyViewHolder holder, final int position) {

        String item_name = mDataset.get(position).getName();
        if (!TextUtils.isEmpty(item_name)) {
            String item_name_final = String.format("%s", item_name);
            SpannableString styledString = new SpannableString(item_name_final);
            // Example: name "Ann Lee" and filter "lee" give index 4 in "ann lee", so the yellow
            // span covers 4 to 7. Only the first occurrence is marked.
            if (!TextUtils.isEmpty(item_name) && !TextUtils.isEmpty(filterString)) {
                int colorStart = item_name_final.toLowerCase().indexOf(filterString);
                int colorEnd = colorStart + filterString.length();
                if (colorStart >= 0) {
                    styledString.setSpan(new BackgroundColorSpan(Color.YELLOW), colorStart, colorEnd, 0);
                }
            }
            holder.iTextName.setText(styledString);
        } else {
            // Clearing is needed because the recycled holder may still show the name of the entry
            // it was last bound to.
            holder.iTextName.setText("");
        }

        String item_address = mDataset.get(position).getAddress();
        if (!TextUtils.isEmpty(item_address)) {
            String item_address_final = String.format("%s", item_address);
            SpannableString styledString = new SpannableString(item_address_final);
            if (!TextUtils.isEmpty(item_address) && !TextUtils.isEmpty(filterString)) {
                // Same first-match highlight as the name, found on the lowercased address.
                int colorStart = item_address_final.toLowerCase().indexOf(filterString);
                int colorEnd = colorStart + filterString.length();
                if (colorStart >= 0) {
                    styledString.setSpan(new BackgroundColorSpan(Color.YELLOW), colorStart, colorEnd, 0);
                }
            }
            holder.iTextAddress.setText(styledString);
        } else {
            holder.iTextAddress.setText("");
        }

        // Phone and email get no highlight, since the filter never matches on them.
        String item_phone = mDataset.get(position).getPhone();
        if (!TextUtils.isEmpty(item_phone)) {
            String item_phone_final = String.format("%s", item_phone);
            holder.iTextPhone.setText(item_phone_final);
        } else {
            holder.iTextPhone.setText("");
        }

        String item_email = mDataset.get(position).getEmail();
        if (!TextUtils.isEmpty(item_email)) {
            String item_email_final = String.format("%s", item_email);
            holder.iTextEmail.setText(item_email_final);
        } else {
            holder.iTextEmail.setText("");
        }

        String item_image = mDataset.get(position).getImage();
        if (!TextUtils.isEmpty(item_image)) {
            // Shows img_loading until the request completes and no_image if it fails, and crops
            // the result to a circle.
            Glide.with(holder.iView.getContext()).load(item_image).apply(
                    new RequestOptions()
                            .placeholder(R.drawable.img_loading)
                            .error(R.drawable.no_image)
                            .dontTransform()
                            .circleCrop()
            ).into(holder.iView);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier
            // entry's image cannot arrive afterwards; the drawable is then emptied.
            Glide.with(holder.iView.getContext()).clear(holder.iView);
            holder.iView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the row count follows the last filter result.
        return mDataset.size();
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Runs on a worker thread. An empty constraint keeps every entry, since every string
            // contains "".
            filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final ArrayList<PortalDirectoryItem> origList = mOrigDataset;

            final int count = origList.size();
            final ArrayList<PortalDirectoryItem> newList = new ArrayList<>(count);

            PortalDirectoryItem filterableItem;
            for (int i = 0; i < count; i++) {
                filterableItem = origList.get(i);

                // The name is checked first and the address only when the name misses, so each
                // entry is added at most once.
                if (filterableItem.getName().toLowerCase().contains(filterString)) {
                    newList.add(filterableItem);
                }

                else if (filterableItem.getAddress().toLowerCase().contains(filterString)) {
                    newList.add(filterableItem);
                }
            }

            results.values = newList;
            results.count = newList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // On the UI thread, swaps in the matches and rebinds all rows so highlights use the
            // new filterString.
            mDataset = (ArrayList<PortalDirectoryItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
