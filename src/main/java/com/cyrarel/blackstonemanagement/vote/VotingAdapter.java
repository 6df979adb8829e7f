/*
 * Renders each voting entry as a card row from list_item_vote, showing its name, an end-date label
 * and its status. A status of "Vote", ignoring case, is drawn in the success color. Any other
 * status falls back to the status view's original text colors, which are captured once when the
 * row is inflated and kept on the row so recycled rows can be restored.
 */
package com.cyrarel.blackstonemanagement.vote;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.cyrarel.blackstonemanagement.R;

import java.util.List;

public class VotingAdapter extends ArrayAdapter<VotingItem> {

    public VotingAdapter(Context context, List<VotingItem> votingItems) {
        super(context, 0, votingItems);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_vote, parent, false);
            // The colors are saved before any change, so the tag always holds the layout's
            // defaults. Keying the tag by the status view's id keeps it separate from other tags.
            convertView.setTag(R.id.statusTextView, ((TextView) convertView.findViewById(R.id.statusTextView)).getTextColors());
        }

        VotingItem item = getItem(position);
        TextView votingName = convertView.findViewById(R.id.votingName);
        TextView votingDateEnd = convertView.findViewById(R.id.votingDateEnd);
        TextView status = convertView.findViewById(R.id.statusTextView);

        CardView cardView = convertView.findViewById(R.id.cardView);

        if (item != null) {
            votingName.setText(item.getVotingName());
            // A null end date appears as the text "null" through string concatenation.
            votingDateEnd.setText("End Date: " + item.getVotingDateEnd());
            status.setText(item.getStatus());

            // Set status text color based on status
            if ("Vote".equalsIgnoreCase(item.getStatus())) {
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_success)); // Green
            } else {
                // Restoring the saved colors undoes a success color left over from the item this
                // recycled row showed before.
                status.setTextColor((ColorStateList) convertView.getTag(R.id.statusTextView));
            }

            item.getVotingLink();
        }
        return convertView;
    }
}
