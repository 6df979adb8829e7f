/*
 * Shows a RecyclerView of time slots. Unavailable slots show one gray "Booking" label, and
 * available ones show tappable start and end times. Taps reach the listener through the view
 * holder, and the selection only changes on screen once the caller passes it back through
 * setSelectedTimes, which stores it and rebinds every row. Binding turns "HH:mm" text into 12-hour
 * text, outlines a start or end view whose raw value equals the selection, and tints available
 * slots that fall inside the selected range.
 */
package com.cyrarel.blackstonemanagement.booking.NewBooking;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;

import booking.ui.TimeSlot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {

    /**
     * Both formatters are static and shared by every instance. SimpleDateFormat is not
     * thread-safe, so they must only be used on the thread where binding runs.
     */
    private static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * The AM/PM marker follows the device locale. In an English locale, "13:30" parsed by
     * TIME_FORMATTER formats as "01:30 PM".
     */
    private static final SimpleDateFormat TIME_FORMATTER_12_HOUR = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    private final List<TimeSlot> timeSlotList;
    private final OnTimeSlotClickListener listener;
    /**
     * The raw 24-hour strings, compared with equals against each slot's own values, never against
     * the formatted text. Null means nothing is selected.
     */
    private String selectedStartTime;
    private String selectedEndTime;
    private int nextUnavailableIndex = -1;

    // Constructor
    public TimeSlotAdapter(List<TimeSlot> timeSlotList, OnTimeSlotClickListener listener) {
        this.timeSlotList = timeSlotList;
        this.listener = listener;
    }

    // Method to set the selected start and end time
    public void setSelectedTimes(String startTime, String endTime, int nextUnavailableIndex) {
        this.selectedStartTime = startTime;
        this.selectedEndTime = endTime;
        this.nextUnavailableIndex = nextUnavailableIndex;
        // Every row is rebound because a new range can change the tint of any slot, not only the
        // ones at either end.
        notifyDataSetChanged();  // Update UI
    }
    public void setSelectedTimes(String startTime, String endTime) {
        setSelectedTimes(startTime, endTime, -1); // Default value for nextUnavailableIndex
    }


    // Interface for listener
    public interface OnTimeSlotClickListener {
        void onStartTimeClick(TimeSlot timeSlot);

        void onEndTimeClick(TimeSlot timeSlot);
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_slot_item, parent, false);
        return new TimeSlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        TimeSlot timeSlot = timeSlotList.get(position);

        String startTime = timeSlot.getStartTime();
        String endTime = timeSlot.getEndTime();

        // Convert the 24-hour times to 12-hour format for display
        String formattedStartTime = startTime;
        String formattedEndTime = endTime;

        // Both parses share one try, so if the start time fails to parse, the end time also stays
        // in its raw 24-hour form.
        try {
            SimpleDateFormat inputFormat = TIME_FORMATTER;
            // Trimming lets padded text such as " 09:00" parse. The raw, untrimmed values are
            // still what the selection checks compare.
            Date parsedStartTime = inputFormat.parse(startTime.trim());
            Date parsedEndTime = inputFormat.parse(endTime.trim());

            // Ensure we have valid times before formatting
            if (parsedStartTime != null) {
                formattedStartTime = TIME_FORMATTER_12_HOUR.format(parsedStartTime);
            }
            if (parsedEndTime != null) {
                formattedEndTime = TIME_FORMATTER_12_HOUR.format(parsedEndTime);
            }
        } catch (ParseException e) {
            // If parsing fails, fallback to original time
            e.printStackTrace();
        }

        // Handle unavailable time slots
        if (!timeSlot.isAvailable()) {
            // A GONE view takes no clicks, so hiding both time views keeps unavailable slots from
            // being picked.
            holder.startTimeTextView.setVisibility(View.GONE);
            holder.endTimeTextView.setVisibility(View.GONE);
            holder.unavailableTimeTextView.setVisibility(View.VISIBLE);

            // Set unavailable time slot text
            String unavailableText = formattedStartTime + " - " + formattedEndTime;
            // For example, 09:00 to 10:00 shows "09:00 AM - 10:00 AM" with "Booking" on a second
            // line.
            holder.unavailableTimeTextView.setText(unavailableText + "\nBooking");

            // Gray background for unavailable time slots
            holder.itemView.setBackgroundColor(Color.parseColor("#C4C4C4"));
        } else {
            // Rows are recycled between both states, so visibility, background, enabled state and
            // alpha are all reset for available slots.
            holder.startTimeTextView.setVisibility(View.VISIBLE);
            holder.endTimeTextView.setVisibility(View.VISIBLE);
            holder.unavailableTimeTextView.setVisibility(View.GONE);

            // Set formatted times
            holder.startTimeTextView.setText(formattedStartTime);
            holder.endTimeTextView.setText(formattedEndTime);

            // Reset background for available time slots
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.startTimeTextView.setEnabled(true);
            holder.endTimeTextView.setEnabled(true);
            holder.startTimeTextView.setAlpha(1.0f);
            holder.endTimeTextView.setAlpha(1.0f);

            // Handle start time selection
            if (selectedStartTime != null && startTime.equals(selectedStartTime)) {

                // Matching is by exact string, so a selected "9:00" does not outline a slot stored
                // as "09:00".
                holder.startTimeTextView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.time_slot_border));
                holder.startTimeTextView.setTextColor(Color.parseColor("#038100"));
            } else {
                // Reset background and text color
                holder.startTimeTextView.setBackgroundColor(Color.TRANSPARENT);
                // Resetting here stops a recycled row from keeping a previous row's border and
                // green text.
                holder.startTimeTextView.setTextColor(Color.BLACK);
            }

            // Handle end time selection
            if (selectedEndTime != null && endTime.equals(selectedEndTime)) {
                // Border drawable and green text for the selected end time
                holder.endTimeTextView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.time_slot_border));
                holder.endTimeTextView.setTextColor(Color.parseColor("#038100"));

            } else {
                // Reset background and text color
                holder.endTimeTextView.setBackgroundColor(Color.TRANSPARENT);
                holder.endTimeTextView.setTextColor(Color.BLACK);
            }

            // Highlight slots between start and end times
            if (selectedStartTime != null && selectedEndTime != null) {
                // Both ends are inclusive. With 09:00 to 11:00 selected, slot 10:00–11:00 is
                // tinted but 11:00–12:00 is not. Times parse onto the same day, so a range such as
                // 22:00 to 01:00 contains no slot. Unavailable slots never reach this check and
                // stay gray.
                try {
                    SimpleDateFormat timeFormatter = TIME_FORMATTER;
                    Date startDate = timeFormatter.parse(selectedStartTime);
                    Date endDate = timeFormatter.parse(selectedEndTime);
                    Date currentStartTime = timeFormatter.parse(startTime);
                    Date currentEndTime = timeFormatter.parse(endTime);

                    // Check if the current time slot is between the selected start and end times
                    if (currentStartTime != null && currentEndTime != null &&
                            startDate != null && endDate != null &&
                            (currentStartTime.after(startDate) || currentStartTime.equals(startDate)) &&
                            (currentEndTime.before(endDate) || currentEndTime.equals(endDate))) {

                        // Light green background for slots between start and end times
                        holder.itemView.setBackgroundColor(Color.parseColor("#B6E8B5"));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the list at call time, so changes to the caller's list need a notify
        // call to show.
        return timeSlotList.size();
    }

    // ViewHolder class
    class TimeSlotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView startTimeTextView;
        TextView endTimeTextView;
        TextView unavailableTimeTextView;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            startTimeTextView = itemView.findViewById(R.id.startTimeTextView);
            endTimeTextView = itemView.findViewById(R.id.endTimeTextView);
            unavailableTimeTextView = itemView.findViewById(R.id.unavailableTimeTextView);

            // The holder handles clicks for both time views, and onClick tells them apart by view
            // id.
            startTimeTextView.setOnClickListener(this);
            endTimeTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Don't process click if view is disabled
            if (!view.isEnabled()) return;

            // The position can be NO_POSITION while an update is pending or after the item is
            // removed, and such clicks are dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                TimeSlot timeSlot = timeSlotList.get(position);

                // Handle click events for start and end times
                if (view.getId() == R.id.startTimeTextView) {
                    // Only the listener is told. The highlight changes when it calls
                    // setSelectedTimes.
                    listener.onStartTimeClick(timeSlot);
                } else if (view.getId() == R.id.endTimeTextView) {
                    listener.onEndTimeClick(timeSlot);
                }
            }
        }
    }
}
