/*
 * Binds bookings to list rows, reusing recycled row views through a holder kept in each view's
 * tag. Each bind writes the reservation name, id, start date, expiration date and status into the
 * row. It then colors the status text green when the status is "Paid" in any letter case, and red
 * otherwise.
 */
package com.cyrarel.blackstonemanagement.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cyrarel.blackstonemanagement.R;

import java.util.List;

public class BookingAdapter extends ArrayAdapter<BookingItem> {

    public BookingAdapter(Context context, List<BookingItem> bookingList) {
        // The 0 resource id is unused, because getView inflates list_item_booking itself.
        super(context, 0, bookingList);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_booking, parent, false);
            holder = new ViewHolder();
            holder.reservationName = convertView.findViewById(R.id.reservationName);
            holder.bookingId = convertView.findViewById(R.id.bookingId);
            holder.startDate = convertView.findViewById(R.id.startDate);
            holder.expDate = convertView.findViewById(R.id.expDate);
            holder.statusTextView = convertView.findViewById(R.id.statusTextView);
            // The tag carries the holder so a recycled row reuses these lookups in the else
            // branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BookingItem bookingItem = getItem(position);
        // If the item is null, nothing is rewritten, so a recycled row keeps the previous
        // booking's text and color.
        if (bookingItem != null) {
            // Set the reservation name
            holder.reservationName.setText(bookingItem.getReservationName());
            // Labels are joined with no space after the colon, so id 42 shows "Booking ID :42".
            holder.bookingId.setText("Booking ID :" + bookingItem.getId());
            holder.startDate.setText("Start Date :" + bookingItem.getStartDate());
            holder.expDate.setText("Expiration Date :" + bookingItem.getExpDate());
            holder.statusTextView.setText("Status :" + bookingItem.getStatus());

            // Check the booking status and set the color accordingly
            String status = bookingItem.getStatus();
            // Putting the constant first makes a null status take the red branch instead of
            // throwing. "paid" and "PAID" also match. Both branches set a color, so a recycled row
            // never keeps the previous row's color.
            if ("Paid".equalsIgnoreCase(status)) {
                holder.statusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green)); // Green for Paid
            } else {
                holder.statusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_red)); // Red for others
            }
        }


        return convertView;
    }

    /**
     * Caches one booking row's five text views.
     */
    static class ViewHolder {
        TextView reservationName;
        TextView bookingId;
        TextView startDate;
        TextView expDate;
        TextView statusTextView;
    }
}
