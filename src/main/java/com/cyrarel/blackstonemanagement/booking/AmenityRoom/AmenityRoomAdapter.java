/*
 * Binds amenity rooms to list rows, one row per item, reusing recycled row views. getView inflates
 * a row only when no recycled view is passed in. It caches the row's child views in a holder
 * stored as the view's tag. It then fills the name, size, deposit, rate type and rate from the
 * item at that position, and loads the item's first image through Picasso's shared instance.
 */
package com.cyrarel.blackstonemanagement.booking.AmenityRoom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrarel.blackstonemanagement.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AmenityRoomAdapter extends ArrayAdapter<AmenityRoomItem> {

    public AmenityRoomAdapter(Context context, List<AmenityRoomItem> amenityRooms) {
        // The 0 resource id is never used here, because getView inflates the row layout itself.
        super(context, 0, amenityRooms);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflate the layout for each list item
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_amenity_room, parent, false);

            // ViewHolder pattern for better performance
            holder = new ViewHolder();
            holder.roomImage = convertView.findViewById(R.id.roomImage);
            holder.roomName = convertView.findViewById(R.id.roomName);
            holder.roomSize = convertView.findViewById(R.id.roomSize);
            holder.roomDeposit = convertView.findViewById(R.id.roomDeposit);
            holder.rateType = convertView.findViewById(R.id.rateType);
            holder.rate = convertView.findViewById(R.id.rate);

            // Storing the holder as the tag lets a recycled row skip these findViewById lookups in
            // the else branch.
            convertView.setTag(holder);
        } else {
            // Get ViewHolder from the existing view
            holder = (ViewHolder) convertView.getTag();
        }

        // Get the current amenity room item
        AmenityRoomItem roomItem = getItem(position);

        if (roomItem != null) {
            // Set the data to the views
            holder.roomName.setText(roomItem.getRoomName() != null ? roomItem.getRoomName() : "N/A");
            // Only the name gets a fallback. Other fields are concatenated as they are, so a size
            // of "450" shows "Room Size : 450 Sqft" and a null size shows "null".
            holder.roomSize.setText("Room Size : " + roomItem.getRoomSize() + " Sqft");
            // getDepositAmount returns a boxed Double, so a deposit of 50 shows as "Deposit :
            // $50.0".
            holder.roomDeposit.setText("Deposit : $" + roomItem.getDepositAmount());
            holder.rateType.setText(roomItem.getRateType() + "Rate");
            holder.rate.setText("$ " + roomItem.getRate());

            // Load the first image from the 'images' list using Picasso
            if (!roomItem.getImages().isEmpty()) {
                // Only index 0 is shown in the row. getImages must return a non-null list, because
                // isEmpty is called on it first.
                Picasso.get().load(roomItem.getImages().get(0)).into(holder.roomImage);
            } else {
                // A recycled row may still have a pending load for another item's image.
                // Cancelling it stops that image from landing here after the drawable is cleared.
                Picasso.get().cancelRequest(holder.roomImage);
                holder.roomImage.setImageDrawable(null);
            }
        }

        return convertView;
    }

    /**
     * Caches one row's child views so each bind reads fields instead of searching the view tree.
     */
    static class ViewHolder {
        ImageView roomImage;
        TextView roomName, roomSize, roomDeposit, rateType,rate;
    }
}
