/*
 * Binds for-sale marketplace items from JSON to grid cells and opens MarketPlaceDetailsActivity on
 * tap. Each bind reads the fields, shows the title and a dollar-prefixed price, and loads the
 * first image through Glide with the domain prefix. It shows the sold banner only when Sold is
 * yes. The click listener forwards the values it read, including both image URLs, as Intent
 * extras. When a required key is missing, the catch resets the recycled cell to a blank state.
 */
package com.cyrarel.blackstonemanagement.marketplace.forSale;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.AsyncHttpClient;

import java.util.List;

import org.json.JSONObject;

public class MarketPlaceAdapter extends RecyclerView.Adapter<MarketPlaceAdapter.MarketPlaceViewHolder>{

    private Context context;
    private List<JSONObject> marketItems;
    private String externalDomain;

    public MarketPlaceAdapter(Context context, List<JSONObject> marketItems, String externalDomain) {
        this.context = context;
        this.marketItems = marketItems;
        this.externalDomain = externalDomain;
    }

    @NonNull
    @Override
    public MarketPlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_marketplace, parent, false);
        return new MarketPlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketPlaceViewHolder holder, int position) {
        JSONObject item = marketItems.get(position);

        try {
            final String title = item.getString("Title");
            final String price = item.getString("Price");
            // Sold is optional; a missing key gives null, which the banner check treats as not
            // sold.
            final String sold =  item.optString("Sold", null);
            final String image1 = item.getString("Image");
            // Image2 is required, although only the details screen uses it.
            final String image2 = item.getString("Image2");
            final String description = item.getString("Description");
            final String name = item.getString("Name");
            final String phone = item.getString("Phone");
            final String email = item.getString("Email");

            holder.titleTextView.setText(title);
            // Price is shown as stored, with no number formatting: a Price of 25 gives $25 here
            // and $ 25 on the details screen.
            holder.subTitleText.setText("$" + price);


            AsyncHttpClient.log.d("Image", "Image 1" + image1);
            AsyncHttpClient.log.d("Image", "Image 2" + image2);


            // An empty first image path shows the no-image drawable directly instead of starting a
            // load.
            if (!image1.isEmpty()) {
                Glide.with(holder.imageView.getContext())
                        .load(externalDomain + image1)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_loading)
                                .error(R.drawable.no_image)
                                .dontTransform())
                        .into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.drawable.no_image);
            }


            // The match ignores case, so Yes, YES and yes all show the banner. Any other value
            // hides it, which also clears a banner left on a recycled holder.
            if (sold != null && sold.equalsIgnoreCase("Yes")) {
                holder.soldTextView.setVisibility(View.VISIBLE);
            } else {
                holder.soldTextView.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(test -> {
                Intent intent = new Intent(context, MarketPlaceDetailsActivity.class);
                intent.putExtra("listSource", "ForSale");
                intent.putExtra("title", title);
                intent.putExtra("subTitle", "$ " + price);
                intent.putExtra("description", description);

                // Determine Image 1
                if (image1 != null && !image1.trim().isEmpty()) {
                    intent.putExtra("imageUrl", externalDomain + image1);
                } else {
                    intent.putExtra("imageUrl", "");
                }

                // Determine Image 2
                if (image2 != null && !image2.trim().isEmpty()) {
                    intent.putExtra("imageUrl2", externalDomain + image2);
                } else {
                    intent.putExtra("imageUrl2", "");
                }

                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("email", email);

                context.startActivity(intent);
            });

        } catch (Exception error) {
            error.printStackTrace();
            holder.titleTextView.setText("");
            holder.subTitleText.setText("");
            // Clearing cancels any Glide request still loading an earlier item into this view, so
            // it cannot overwrite the fallback image. The listener is removed so that tapping the
            // blank cell opens nothing.
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.no_image);
            holder.soldTextView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return marketItems.size();
    }

    public static class MarketPlaceViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleTextView;
        TextView subTitleText;

        TextView soldTextView; // Banner to display

        public MarketPlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.marketplaceImage);
            titleTextView = itemView.findViewById(R.id.marketplaceTitle);
            subTitleText = itemView.findViewById(R.id.marketplacePrice);
            soldTextView = itemView.findViewById(R.id.marketplaceSoldBanner);

        }
    }
}
