/*
 * Binds a list of community business JSON objects to grid cells and opens a detail screen when a
 * cell is tapped. The host supplies the context, the list and a domain prefix, and the adapter
 * reads the list at bind time. Each bind reads the item's fields, fills in the title, trade and
 * image, and hides the sold banner. It then installs a click listener that packs the values it
 * read into an Intent for MarketPlaceDetailsActivity.
 */
package com.cyrarel.blackstonemanagement.marketplace.community_business;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlaceDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.json.JSONObject;

public class MyBusinessListAdapter extends RecyclerView.Adapter<MyBusinessListAdapter.ViewHolder> {

    private Context context;
    private List<JSONObject> businessItems;
    /**
     * Joined directly to each relative image path with no separator inserted, so the domain or the
     * path must supply the slash between them.
     */
    private String externalDomain;

    public MyBusinessListAdapter(Context context, List<JSONObject> businessItems, String externalDomain) {
        this.context = context;
        this.businessItems = businessItems;
        this.externalDomain = externalDomain;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_marketplace, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject item = businessItems.get(position);

        try {
            // Every key except URL is read with getString, so a missing key throws JSONException;
            // the catch prints it, and the rest of this binding, including the click listener, is
            // skipped.
            final String title = item.getString("Title");
            final String trade = item.getString("Trade");
            final String imagePath = item.getString("Image");
            final String description = item.getString("Description");
            final String name = item.getString("Name");
            final String phone = item.getString("Phone");
            final String email = item.getString("Email");
            // URL is optional: optString with a null fallback gives null when the key is absent,
            // and the URL extra is then left out of the Intent.
            final String webUrl = item.optString("URL", null);

            holder.titleTextView.setText(title);
            holder.subTitleText.setText(trade);

            // An empty Image string shows the business placeholder without any network load;
            // otherwise Glide loads domain plus path, shows a loading image meanwhile and a
            // no-image drawable on failure, and applies no transform.
            if (!imagePath.isEmpty()) {
                Glide.with(holder.imageView.getContext())
                        .load( externalDomain + imagePath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_loading)
                                .error(R.drawable.no_image)
                                .dontTransform())
                        .into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.drawable.business_no_image);
            }

            // The grid layout carries a sold banner, which is hidden for every business card.
            holder.soldTextView.setVisibility(View.GONE);

            // The listener captures this bind's final locals, so a recycled holder gets a new
            // listener that holds the new item's values.
            holder.itemView.setOnClickListener(org -> {
                Intent intent = new Intent(context, MarketPlaceDetailsActivity.class);
                intent.putExtra("listSource", "BussinessList");
                intent.putExtra("title", title);
                intent.putExtra("subTitle", trade);
                intent.putExtra("description", description);
                if (imagePath == null || imagePath.trim().isEmpty()) {
                    intent.putExtra("imageUrl", "");
                }else{
                    intent.putExtra("imageUrl", externalDomain + imagePath);
                }
                if (webUrl != null) {
                    intent.putExtra("URL", webUrl);
                }

                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("email", email);
                context.startActivity(intent);
            });

        }catch (Exception error){
            error.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return businessItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleTextView;
        TextView subTitleText;

        TextView soldTextView; // Banner to display

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.marketplaceImage);
            titleTextView = itemView.findViewById(R.id.marketplaceTitle);
            subTitleText = itemView.findViewById(R.id.marketplacePrice);
            soldTextView = itemView.findViewById(R.id.marketplaceSoldBanner);

            // The subtitle sits in the layout's price slot; here it shows the trade, so it is
            // turned blue once when the holder is built.
            subTitleText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue));
        }
    }
}
