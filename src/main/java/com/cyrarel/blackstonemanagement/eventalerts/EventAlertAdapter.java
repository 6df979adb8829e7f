/*
 * Displays a list of event alerts in a RecyclerView, one row per item. Each row uses the
 * item_event_alert layout. A view holder finds the title and body text views once. Each bind then
 * writes the alert's text into them. Positions map directly to list indexes, so the adapter adds
 * no header or offset logic.
 */
package com.cyrarel.blackstonemanagement.eventalerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;

import java.util.List;

public class EventAlertAdapter extends RecyclerView.Adapter<EventAlertAdapter.EventAlertViewHolder> {

    private List<EventAlertItem> eventAlertItems; // List of event alerts
    private String baseUrl;

    public EventAlertAdapter(List<EventAlertItem> eventAlertItems, String baseUrl) {
        this.eventAlertItems = eventAlertItems;
        this.baseUrl = baseUrl;
    }

    @NonNull
    @Override
    public EventAlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_alert, parent, false);
        return new EventAlertViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EventAlertViewHolder holder, int position) {
        // Position equals list index because there are no header rows.
        EventAlertItem eventAlertItem = eventAlertItems.get(position);
        holder.bind(eventAlertItem);
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so changes to the shared list only show up after the adapter
        // is notified.
        return eventAlertItems.size();
    }

    class EventAlertViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private TextView bodyTextView;

        public EventAlertViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every rebind of a recycled row.
            titleTextView = itemView.findViewById(R.id.titleTextView);
            bodyTextView = itemView.findViewById(R.id.bodyTextView);
        }

        /**
         * Both fields are overwritten on each bind, so recycled rows never keep text from their
         * previous alert.
         */
        public void bind(EventAlertItem eventAlertItem) {
            titleTextView.setText(eventAlertItem.getTitle());
            bodyTextView.setText(eventAlertItem.getBody());
        }
    }
}
