/*
 * Shows a day's time slots in a list, one row per TimeSlot. Each row's start and end times are
 * parsed as 24-hour "HH:mm" and shown in 12-hour form, falling back to the raw text if parsing
 * fails. Booked slots collapse into one gray "Booking" label. Open slots show separate start and
 * end texts that can be tapped. The chosen start and end, set through setSelectedRange, are
 * outlined in green, and slots inside that range get a light green row background.
 * TimeSlotViewHolder reads items and context to send taps back to the activity.
 */
package booking.ui;

import recycler.ItemViewHolder;
import recycler.RecyclerAdapterBase;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class TimeSlotAdapter extends RecyclerAdapterBase {
    /**
     * Shared by every adapter instance; the 12-hour output uses the device locale for the AM/PM
     * marker.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    public final List items;
    /**
     * Held as raw "HH:mm" strings and compared with each slot's untrimmed text.
     */
    public String selectedEnd;
    public String selectedStart;
    /**
     * Its Y field holds the TimeSlotSelectionActivity that TimeSlotViewHolder calls.
     */
    public final com.bumptech.glide.g_2 context;

    public TimeSlotAdapter(ArrayList arrayList, com.bumptech.glide.g_2 context) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        TimeSlotViewHolder holder = (TimeSlotViewHolder) itemViewHolder;
        DateFormat format = timeFormat;
        TimeSlot slot = (TimeSlot) this.items.get(position);
        String start = slot.startTime;
        String end = slot.endTime;
        String startLabel;
        String endLabel;
        try {
            // Trimmed before parsing, so " 13:30" becomes 1:30 PM, shown as "01:30 PM" in an
            // English locale.
            Date startDate = format.parse(start.trim());
            Date endDate = format.parse(end.trim());
            SimpleDateFormat simpleDateFormat = timeFormat12;
            startLabel = startDate != null ? simpleDateFormat.format(startDate) : start;
            endLabel = endDate != null ? simpleDateFormat.format(endDate) : end;
        } catch (ParseException parseException) {
            parseException.printStackTrace();
            startLabel = start;
            endLabel = end;
        }
        boolean available = slot.available;
        View view = holder.itemView;
        // A booked slot shows "start - end" over a second "Booking" line on a gray row.
        if (!available) {
            holder.startText.setVisibility(View.GONE);
            holder.endText.setVisibility(View.GONE);
            holder.bookingText.setVisibility(View.VISIBLE);
            String range = startLabel + " - " + endLabel;
            holder.bookingText.setText(range + "\nBooking");
            view.setBackgroundColor(Color.parseColor("#C4C4C4"));
        } else {
            holder.startText.setVisibility(View.VISIBLE);
            holder.endText.setVisibility(View.VISIBLE);
            holder.bookingText.setVisibility(View.GONE);
            holder.startText.setText(startLabel);
            holder.endText.setText(endLabel);
            view.setBackgroundColor(Color.WHITE);
            holder.startText.setEnabled(true);
            holder.endText.setEnabled(true);
            holder.startText.setAlpha(1.0f);
            holder.endText.setAlpha(1.0f);
            // The match uses exact string equality with the untrimmed start, so a value with extra
            // spaces never highlights.
            if (this.selectedStart != null && start.equals(this.selectedStart)) {
                holder.startText.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.green_rectangle));
                holder.startText.setTextColor(Color.parseColor("#038100"));
            } else {
                holder.startText.setBackgroundColor(0);
                holder.startText.setTextColor(Color.BLACK);
            }
            if (this.selectedEnd != null && end.equals(this.selectedEnd)) {
                holder.endText.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.green_rectangle));
                holder.endText.setTextColor(Color.parseColor("#038100"));
            } else {
                holder.endText.setBackgroundColor(0);
                holder.endText.setTextColor(Color.BLACK);
            }
            // A slot is tinted when it lies inside the range, ends included. With 10:00 to 12:00
            // chosen, the 10:00–11:00 and 11:00–12:00 slots turn green, but 12:00–13:00 does not.
            if (this.selectedStart != null && this.selectedEnd != null) {
                try {
                    Date rangeStart = format.parse(this.selectedStart);
                    Date rangeEnd = format.parse(this.selectedEnd);
                    Date slotStart = format.parse(start);
                    Date slotEnd = format.parse(end);
                    if (slotStart != null && slotEnd != null && rangeStart != null && rangeEnd != null && (slotStart.after(rangeStart) || slotStart.equals(rangeStart)) && (slotEnd.before(rangeEnd) || slotEnd.equals(rangeEnd))) {
                        // This replaces the white background set above, only for open slots.
                        view.setBackgroundColor(Color.parseColor("#B6E8B5"));
                    }
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }
            }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(int viewType, RecyclerView recyclerView) {
        // The row is inflated without attaching, since RecyclerView adds it itself.
        return new TimeSlotViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.time_slot_item, recyclerView, false));
    }

    public final void setSelectedRange(String start, String end) {
        this.selectedStart = start;
        this.selectedEnd = end;
        // Every row is rebound, because a new range can change the tint of rows anywhere in the
        // list.
        this.notifyDataSetChanged();
    }
}
