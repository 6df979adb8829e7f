/*
 * Shows a RecyclerView list that mixes String section titles with JSONObject member records,
 * picking a header row or a member row from each element's runtime type. getItemViewType
 * classifies the element, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the same element back to fill it. Member rows load their photo with Glide from
 * externalDomain joined to the record's relative path. Tapping a member row opens
 * PoolMemberDetailsActivity with that record and the domain.
 */
package com.cyrarel.blackstonemanagement.poolpass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.json.JSONObject;

public class PoolMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder, so the three must agree.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;
    /**
     * Every non-String element is treated as a member row and cast to JSONObject when bound, so
     * any other element type throws ClassCastException at bind time.
     */
    private List<Object> membersList;
    /**
     * Joined to each Photo path exactly as given, with no separator added, and also forwarded to
     * the detail screen.
     */
    private String externalDomain;

    public PoolMemberAdapter(Context context, List<Object> membersList, String externalDomain) {
        this.context = context;
        this.membersList = membersList;
        this.externalDomain = externalDomain;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by the element alone, so a header is just a String placed where its
        // section starts.
        if (membersList.get(position) instanceof String) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pool_member, parent, false);
        return new PoolMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            String headerTitle = (String) membersList.get(position);
            ((HeaderViewHolder) holder).headerTitle.setText(headerTitle);
            ((HeaderViewHolder) holder).headerTitle.setAllCaps(false);
            ((HeaderViewHolder) holder).headerTitle.setTypeface(null, Typeface.BOLD);
        } else {
            JSONObject member = (JSONObject) membersList.get(position);
            PoolMemberViewHolder memberHolder = (PoolMemberViewHolder) holder;

            // optString returns the fallback text when the key is absent, so rows never show an
            // empty name or status for a missing field.
            String name = member.optString("TenantName", "No Name");
            String regStatus = member.optString("RegStatus", "No Status");
            // Without a fallback, a missing key gives an empty string, and a JSON null value gives
            // the text "null"; the check below treats both as no photo.
            String photoUrl = member.optString("Photo");

            memberHolder.tenantName.setText(name);
            memberHolder.regStatus.setText(regStatus);

            if (!photoUrl.isEmpty() && !photoUrl.equals("null")) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.img_loading)
                        .error(R.drawable.no_image)
                        .dontTransform();

                // The URL is plain concatenation: a domain ending in "/" plus "photos/7.jpg" gives
                // domain/photos/7.jpg, but a domain without the trailing slash runs the two
                // together.
                Glide.with(memberHolder.itemView.getContext())
                        .load(externalDomain + photoUrl)
                        .apply(requestOptions)
                        .into(memberHolder.memberPhoto);
            } else {
                // Set explicitly because a recycled holder would otherwise keep the previous
                // member's photo.
                memberHolder.memberPhoto.setImageResource(R.drawable.no_image);
            }

            // The listener is replaced on every bind, so the lambda always captures the member now
            // shown in this row.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, PoolMemberDetailsActivity.class);
                // The record travels as its JSON text because JSONObject cannot be put into an
                // Intent directly.
                intent.putExtra("memberData", member.toString());  // Pass member data to next activity
                intent.putExtra("externalDomain", externalDomain); // Pass externalDomain to next activity
                context.startActivity(intent);
            });
        }
    }


    @Override
    public int getItemCount() {
        return membersList.size();
    }

    public static class PoolMemberViewHolder extends RecyclerView.ViewHolder {
        ImageView memberPhoto;
        TextView tenantName, regStatus;

        public PoolMemberViewHolder(View itemView) {
            super(itemView);
            memberPhoto = itemView.findViewById(R.id.memberPhoto);
            tenantName = itemView.findViewById(R.id.tenantName);
            regStatus = itemView.findViewById(R.id.regStatus);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.headerTitle);
        }
    }
}
