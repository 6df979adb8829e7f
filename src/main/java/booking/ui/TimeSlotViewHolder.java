/*
 * Holds one time-slot row and routes taps on its start and end texts. A tap finds the row's
 * current adapter position, takes that TimeSlot from the adapter's list, and passes it to
 * TimeSlotSelectionActivity.onSlotClicked, marking whether the start or the end was tapped.
 */
package booking.ui;

import recycler.ItemViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.booking.NewBooking.TimeSlotSelectionActivity;

public final class TimeSlotViewHolder extends ItemViewHolder implements View.OnClickListener {
    public final TimeSlotAdapter adapter;
    public final TextView endText;
    public final TextView startText;
    public final TextView bookingText;

    public TimeSlotViewHolder(TimeSlotAdapter ts, View view) {
        super(view);
        this.adapter = ts;
        this.startText = view.findViewById(R.id.startTime);
        this.endText = view.findViewById(R.id.endTime);
        this.bookingText = view.findViewById(R.id.bookingText);
        // Only the two time texts listen for taps; the booking label of a booked slot does not.
        this.startText.setOnClickListener(this);
        this.endText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Disabled texts ignore taps.
        if (!view.isEnabled()) {
            return;
        }
        RecyclerView recyclerView = this.ownerRecyclerView;
        // The position is looked up at tap time, not stored at bind, because rows are reused; -1
        // comes back when the holder is detached or has no adapter position.
        int position = recyclerView == null ? -1 : recyclerView.getChildAdapterPosition(itemView);
        if (position == -1) {
            return;
        }
        com.bumptech.glide.g_2 activity = adapter.context;
        TimeSlot item = (TimeSlot) adapter.items.get(position);
        if (view.getId() == R.id.startTime) {
            // true marks a start-time tap, and the branch below passes false for an end-time tap.
            TimeSlotSelectionActivity.onSlotClicked((TimeSlotSelectionActivity) (activity.Y), item, true);
        } else if (view.getId() == R.id.endTime) {
            TimeSlotSelectionActivity.onSlotClicked((TimeSlotSelectionActivity) (activity.Y), item, false);
        }
    }
}
