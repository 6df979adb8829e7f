/*
 * Renders each violation record as a list row inflated from list_item_violation, filling in the
 * date, description and status text. Rows whose status is not exactly "Violation Closed" show a
 * button that opens CloseViolationActivity with the record's fields as intent extras. Closed rows
 * hide that button and use a different status color.
 */
package com.cyrarel.blackstonemanagement.violations;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.R;

import java.util.List;

public class ViolationAdapter extends ArrayAdapter<ViolationItem> {

    public ViolationAdapter(Context context, List<ViolationItem> violations) {
        // Passing 0 as the layout resource works because getView inflates its own row layout
        // rather than relying on ArrayAdapter's default single-text binding.
        super(context, 0, violations);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // ListView hands back recycled rows, so inflation happens only when none is supplied, and
        // every view state set below must be reset on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_violation, parent, false);
        }

        ViolationItem item = getItem(position);
        TextView violationDate = convertView.findViewById(R.id.violationDate);
        TextView violationDescription = convertView.findViewById(R.id.violationDescription);
        TextView violationStatus = convertView.findViewById(R.id.violationStatus);
        Button closeViolationButton = convertView.findViewById(R.id.violationClose);

        if (item != null) {
            violationDate.setText(item.getDate());
            violationDescription.setText(item.getDescription());
            violationStatus.setText(item.getStatus());

            // Check if the violation is closed
            boolean isClosed = "Violation Closed".equals(item.getStatus());
            // The match is exact and case-sensitive, so a status such as "violation closed" or a
            // null status counts as open and shows the button.
            if (!isClosed) {
                // Visibility is set in both branches because a recycled row may have had its
                // button hidden for a closed item.
                closeViolationButton.setVisibility(View.VISIBLE);
                closeViolationButton.setText("Close Violation");
                violationStatus.setTextColor(Color.parseColor("#dc3545"));
                // The listener captures this position's item, and replacing it on every bind keeps
                // a recycled button from opening an earlier record.
                closeViolationButton.setOnClickListener(v -> {
                    // The record travels as six string extras under fixed keys, so the receiving
                    // screen must read the same key names.
                    Intent intent = new Intent(getContext(), CloseViolationActivity.class);
                    intent.putExtra("violationId", item.getId());
                    intent.putExtra("violationDate", item.getDate());
                    intent.putExtra("violationDescription", item.getDescription());
                    intent.putExtra("violationStatus", item.getStatus());
                    intent.putExtra("violationAddress", item.getAddress());
                    intent.putExtra("projectID", item.getProjectid());
                    getContext().startActivity(intent);
                });
            } else {
                // No listener is replaced here, but hiding the button makes any listener left over
                // from recycling unreachable.
                closeViolationButton.setVisibility(View.GONE);
                violationStatus.setTextColor(Color.parseColor("#28a745"));
            }
        }
        return convertView;
    }
}
