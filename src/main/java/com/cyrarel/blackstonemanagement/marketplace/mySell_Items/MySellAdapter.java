/*
 * Shows the user's own marketplace listings, each a JSONObject, as rows with an image, title,
 * price, description and three buttons. Binding reads all fields with getString first, so any
 * missing key throws and the catch blanks the row. Edit opens AddSellItems with the listing's
 * values as extras, while Hide/Show and Mark as Sold both call hideItem on MySellActivity with the
 * item ID and a different action string. Button styling is put back from defaults saved in the
 * holder, since a recycled row may still carry Sold or Hidden styling.
 */
package com.cyrarel.blackstonemanagement.marketplace.mySell_Items;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

public class MySellAdapter extends RecyclerView.Adapter<MySellAdapter.MySellViewHolder> {

    /**
     * Held by reference, so items added or removed by the caller show only after a notify call.
     */
    private List<JSONObject> sellItems;
    private Context context;
    /**
     * Joined to the Image value by plain concatenation, so exactly one of the two must supply any
     * separating slash.
     */
    private String externalDomain;

    public MySellAdapter(Context context, List<JSONObject> sellItems, String externalDomain) {
        this.context = context;
        this.sellItems = sellItems;
        this.externalDomain = externalDomain;
    }

    @NonNull
    @Override
    public MySellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_sell, parent, false);
        return new MySellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MySellViewHolder holder, int position) {
        JSONObject sellItem = sellItems.get(position);

        // getString throws when a key is absent, so every read happens before any view is touched;
        // one missing field sends the whole row to the catch.
        try {
            String title = sellItem.getString("Title");
            String price = sellItem.getString("Price");
            String description = sellItem.getString("Description");
            String imageUrl = sellItem.getString("Image");
            String imageUrl2 = sellItem.getString("Image2");
            String name = sellItem.getString("Name");

            String status = sellItem.getString("Status");
            String getPhone = sellItem.getString("Phone");
            String getEmail = sellItem.getString("Email");

            String getExpDate = sellItem.getString("ExpDate");

            String getSold = sellItem.getString("Sold");

            String getItemId = sellItem.getString("ID");

            holder.titleTextView.setText(title);
            // Price is shown as stored, e.g. "12.50" becomes "$12.50", with no number formatting.
            holder.subTitleText.setText("$"+ price);
            holder.itemDescription.setText(description);


            // Update Mark as Sold
            if(getSold.equals("Yes")){
                holder.buttonMarkAsSold.setText("Sold");
                // setBackgroundColor replaces the button's drawable, which is why the else branch
                // restores both the saved background and the saved tint.
                holder.buttonMarkAsSold.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_red));

            } else {
                holder.buttonMarkAsSold.setText("Mark as Sold");
                holder.buttonMarkAsSold.setBackground(holder.defaultSoldBackground);
                holder.buttonMarkAsSold.setBackgroundTintList(holder.defaultSoldTint);
            }

            // Only "Hidden" turns the button into a green Show; any other status gets Hide in the
            // layout's original text colors.
            if(status.equals("Hidden")){
                holder.buttonHide.setText("Show");
                holder.buttonHide.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                holder.buttonHide.setText("Hide");
                holder.buttonHide.setTextColor(holder.defaultHideTextColors);
            }

            // An empty Image value skips the network load; placeholder and error use the same
            // grey, so the slot looks the same while loading, on failure or with no image.
            if (!imageUrl.isEmpty()) {
                Picasso.get()
                        .load(externalDomain + imageUrl)
                        .placeholder(R.color.lightgrey)
                        .error(R.color.lightgrey)
                        .into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.color.lightgrey); // Fallback if image is missing
            }

            // Handle button clicks
            holder.buttonEdit.setOnClickListener(v -> {
                // The raw Image and Image2 values go into the extras without externalDomain,
                // alongside the ID and the text fields.
                Intent intent = new Intent(context, AddSellItems.class);

                intent.putExtra("ITEM_ID", getItemId);
                intent.putExtra("businessTitle", title);
                intent.putExtra("businessDescription", description);
                intent.putExtra("salePrice", price);
                intent.putExtra("businessContactName", name);
                intent.putExtra("phone", getPhone);
                intent.putExtra("email", getEmail);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("imageUrl2", imageUrl2);

                // Start the AddSellItems activity
                context.startActivity(intent);
            });

            // Hide/Show and Mark as Sold share hideItem and differ only by the action string; with
            // any other context a tap does nothing.
            holder.buttonHide.setOnClickListener(v -> {
               if (context instanceof com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity) {
                   ((com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity) context).hideItem(getItemId, "saleGetHide");
               }
            });

            holder.buttonMarkAsSold.setOnClickListener(v -> {
                if (context instanceof com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity) {
                    ((com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity) context).hideItem(getItemId, "saleGetSold");
                }
            });


        } catch (Exception e) {
            // The row is blanked and all three listeners are dropped, so a recycled holder cannot
            // act on its previous item.
            e.printStackTrace();
            holder.titleTextView.setText("");
            holder.subTitleText.setText("");
            holder.itemDescription.setText("");
            // Stops a pending load from an earlier bind so it cannot overwrite the grey fill set
            // next.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.color.lightgrey);
            holder.buttonEdit.setOnClickListener(null);
            holder.buttonHide.setOnClickListener(null);
            holder.buttonMarkAsSold.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return sellItems.size();
    }

    public static class MySellViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleTextView;
        TextView subTitleText;
        TextView itemDescription;
        Button buttonEdit;
        Button buttonHide;
        Button buttonMarkAsSold;
        /**
         * These three are read before any bind changes the buttons, so they keep the layout's own
         * styling for rows that are unsold or not hidden.
         */
        Drawable defaultSoldBackground;
        ColorStateList defaultSoldTint;
        ColorStateList defaultHideTextColors;

        public MySellViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.myItemImage);
            titleTextView = itemView.findViewById(R.id.myItemTitle);
            subTitleText = itemView.findViewById(R.id.myItemPrice);
            itemDescription = itemView.findViewById(R.id.myItemDescription);
            buttonEdit = itemView.findViewById(R.id.buttonEdit);
            buttonMarkAsSold = itemView.findViewById(R.id.buttonMarkAsSold);
            buttonHide = itemView.findViewById(R.id.buttonHide);
            defaultSoldBackground = buttonMarkAsSold.getBackground();
            defaultSoldTint = buttonMarkAsSold.getBackgroundTintList();
            defaultHideTextColors = buttonHide.getTextColors();
        }
    }
}
