/*
 * Binds the user's own business listings to rows that have Edit and Hide/Show buttons. Each bind
 * reads the item's JSON fields, then fills in the title, trade and contact line. It sets the hide
 * button's label and colour from Status and loads the image. Edit opens AddBusinessActivity with
 * the listing's values as extras. Hide/Show passes the listing ID to the hosting MyListing
 * activity's hideItem, so this adapter never changes the list or the status itself.
 */
package com.cyrarel.blackstonemanagement.marketplace.community_business;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyListingAdapter extends RecyclerView.Adapter<MyListingAdapter.MyListingViewHolder> {

    private Context context;
    private List<JSONObject> sellItems;

    private String externalDomain;

    public MyListingAdapter(Context context, List<JSONObject> sellItems, String externalDomain) {
        this.context = context;
        this.sellItems = sellItems;
        this.externalDomain = externalDomain;
    }

    @NonNull
    @Override
    public MyListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_listing_items, parent, false);
        return new MyListingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyListingViewHolder holder, int position) {
        JSONObject item  = sellItems.get(position);

        try {
            final String title = item.getString("Title");
            final String trade = item.getString("Trade");
            final String name = item.getString("Name");
            final String description = item.getString("Description");
            final String imagePath = item.getString("Image");
            final String phone = item.getString("Phone");
            final String email = item.getString("Email");
            // Unlike the public business list, URL and every other key here are required; a
            // missing one throws, and the rest of the binding, including both button listeners, is
            // skipped.
            final String webUrl  = item.getString("URL");
            final String id = item.getString("ID");
            final String status = item.getString("Status");

            holder.titleTextView.setText(title);
            holder.subTitleText.setText(trade);
            // The description slot shows the contact name, so a Name of X displays as Contact: X.
            holder.itemDescription.setText("Contact: " + name);


            // A Status of exactly Hidden labels the button Show in green. Any other value,
            // including a different case, labels it Hide with the colours saved when the holder
            // was built, which undoes a green left on a recycled holder.
            if (status.equals("Hidden")) {
                holder.buttonHide.setText("Show");
                holder.buttonHide.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                holder.buttonHide.setText("Hide");
                holder.buttonHide.setTextColor(holder.defaultHideTextColors);
            }

            // Load Image
            if (!imagePath.isEmpty()) {
                Glide.with(holder.imageView.getContext())
                        .load(externalDomain + imagePath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_loading)
                                .error(R.drawable.no_image)
                                .dontTransform())
                        .into(holder.imageView);
            } else {
                // With no image path, the row shows the light grey colour resource instead of a
                // picture.
                holder.imageView.setImageResource(R.color.lightgrey);
            }

            // Editing details
            holder.buttonEdit.setOnClickListener(test -> {
                Intent editIntent = new Intent(context, AddBusinessActivity.class);
                // Store all the values
                try {
                    // ID is read again from the JSON; the lambda cannot throw a checked exception,
                    // so a failure is wrapped in an unchecked one.
                    editIntent.putExtra("ITEM_ID", item.getString("ID"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                editIntent.putExtra("businessTitle", title);
                editIntent.putExtra("businessTrade", trade);
                editIntent.putExtra("businessDescription", description);
                editIntent.putExtra("businessContactName", name);
                editIntent.putExtra("phone", phone);
                editIntent.putExtra("email", email);
                editIntent.putExtra("webUrl", webUrl);
                // The raw relative path is passed without the domain prefix, unlike the image load
                // above.
                editIntent.putExtra("imageUrl", imagePath);
                context.startActivity(editIntent);
            });

            // Hiding
            holder.buttonHide.setOnClickListener(test -> {
                       // Only a MyListing host handles hiding; with any other context the tap does
                       // nothing.
                       if (context instanceof MyListing) {
                           ((MyListing) context).hideItem(id);
                       }
                   }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return sellItems.size();
    }

    public static class MyListingViewHolder  extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView titleTextView;
        TextView subTitleText;
        TextView itemDescription;
        Button buttonEdit;
        Button buttonHide;
        /**
         * The button's text colours as inflated, captured before any bind recolours it, so a bind
         * can restore them.
         */
        ColorStateList defaultHideTextColors;

        public MyListingViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.myItemImage);
            titleTextView = itemView.findViewById(R.id.myItemTitle);
            subTitleText = itemView.findViewById(R.id.myItemPrice);
            itemDescription = itemView.findViewById(R.id.myItemDescription);
            buttonEdit = itemView.findViewById(R.id.buttonEdit);
            buttonHide = itemView.findViewById(R.id.buttonHide);
            defaultHideTextColors = buttonHide.getTextColors();
        }
    }
}
