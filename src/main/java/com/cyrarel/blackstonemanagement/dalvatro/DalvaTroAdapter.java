/*
 * Binds a list of DalvaTroItem rows into RecyclerView cards, picking one of two looks per item
 * from isDalvaTro. Pass rows show the joined passes, both dates, a status and an optional View
 * Pass link that calls back into DalvaTroActivity. Plate rows show the license plate and a red,
 * rotated plus icon whose tap goes to the listener given to the constructor. Holders are recycled,
 * so each branch resets the visibility, drawable, rotation, tint and click listeners that the
 * other branch may have changed. The status color is chosen last, the same way for both kinds.
 */
package com.cyrarel.blackstonemanagement.dalvatro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;

import java.util.List;

public class DalvaTroAdapter extends RecyclerView.Adapter<DalvaTroAdapter.ViewHolder> {

    /**
     * Used to inflate rows and resolve colors; the View Pass tap reaches handleItemClick only when
     * this is a DalvaTroActivity.
     */
    private final Context context;
    /**
     * Held by reference, not copied, so changes made by the caller show only after a notify call
     * on this adapter.
     */
    private final List<DalvaTroItem> dalvaTroItems;
    /**
     * Called with no null check when a plate row's icon is tapped, so it must be non-null if the
     * list holds plate rows.
     */
    private final OnClickListener arrowClickListener;

    public interface OnClickListener {
        void onArrowClick(String licensePlate);
    }

    public DalvaTroAdapter(Context context, List<DalvaTroItem> dalvaTroItems, OnClickListener arrowClickListener) {
        this.context = context;
        this.dalvaTroItems = dalvaTroItems;
        this.arrowClickListener = arrowClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies the layout params of list_item_booking.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_booking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DalvaTroItem item = dalvaTroItems.get(position);

        // The booking id view of the shared layout is not used here, so it is hidden for both row
        // kinds.
        holder.parkingId.setVisibility(View.GONE);

        // Bind parking pass details
        if (item.isDalvaTro()) {
            // For passes [A, B] this shows "Passes : A, B"; a null or empty list shows "Passes :
            // No Passes".
            holder.dalvaTro.setText("Passes : " + item.getFormattedPasses());  // Use formatted passes
            holder.issueDate.setText("Issue Date: " + item.getIssueDate());
            holder.expiryDate.setText("Expiry Date: " + item.getExpiryDate());
            // Made visible again because a recycled holder may come from a plate row that hid
            // them.
            holder.issueDate.setVisibility(View.VISIBLE);
            holder.expiryDate.setVisibility(View.VISIBLE);
            holder.statusTextView.setText("Status: " + item.getStatus());

            // Show arrow icon for parking pass
            holder.arrowIcon.setVisibility(View.VISIBLE);
            // Restores the arrow drawable captured when the holder was built, then the two lines
            // below undo the 45 degree rotation and red tint a plate row may have left.
            holder.arrowIcon.setImageDrawable(holder.defaultArrow);
            holder.arrowIcon.setRotation(0);
            holder.arrowIcon.clearColorFilter();
            // Handle the view pass section
            String viewLink = item.getViewLink();
            // The View Pass link appears only when the link contains "/PrintDalvaTro". A null
            // link hides it.
            if (viewLink != null && viewLink.contains("/PrintDalvaTro")) {
                holder.viewSection.setVisibility(View.VISIBLE);
                holder.viewSection.setText("View Pass");
                holder.viewSection.setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_dark));
                holder.viewSection.setOnClickListener(v -> {
                    // The click reaches handleItemClick only when the context is
                    // DalvaTroActivity.
                    if (context instanceof DalvaTroActivity) {
                        ((DalvaTroActivity) context).handleItemClick(item);
                    }
                });
            } else {
                holder.viewSection.setVisibility(View.GONE);
            }
            holder.arrowIcon.setVisibility(View.VISIBLE); // Show the arrow
            // Replaces any plate listener left by recycling; this one only logs, so tapping the
            // arrow on a pass row never reaches arrowClickListener.
            holder.arrowIcon.setOnClickListener(v -> {
                // Log the arrow click
                Log.d("Arrow Click", "Arrow CLick");
            });
        } else {
            // A plate item's dates and link are null, so only the plate and status are set and the
            // other views are hidden.
            holder.dalvaTro.setText("License Plate: " + item.getLicensePlate());
            holder.statusTextView.setText("Status: " + item.getStatus());

            holder.issueDate.setVisibility(View.GONE);
            holder.expiryDate.setVisibility(View.GONE);
            holder.viewSection.setVisibility(View.GONE);

            holder.arrowIcon.setVisibility(View.VISIBLE);
            // Icon, rotation and tint are all changed here, and the pass branch resets each of the
            // three on reuse.
            holder.arrowIcon.setImageResource(R.drawable.icon_plus_circle);
            holder.arrowIcon.setRotation(45); // Rotate the icon

            // Change the icon color to red
            int redColor = ContextCompat.getColor(context, R.color.primary_red);
            holder.arrowIcon.setColorFilter(redColor);

            holder.arrowIcon.setOnClickListener(v -> {
                // Handle arrow click for non-parking pass items
                if (!item.isDalvaTro()) {
                    arrowClickListener.onArrowClick(item.getLicensePlate());
                }
            });
        }

        // Set the status text color based on the status
        if ("Approved".equalsIgnoreCase(item.getStatus()) || "Open".equalsIgnoreCase(item.getStatus())) {
            // Matching ignores case, and the literal is the receiver, so a null status does not
            // throw; "open" or "APPROVED" both get the success color.
            holder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.status_success));
        } else if ("Approval Pending".equalsIgnoreCase(item.getStatus()) || "Cancel".equalsIgnoreCase(item.getStatus())) {
            // "Approval Pending" and "Cancel" share the in-progress color.
            holder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.status_inprogress));
        } else {
            // Any other value, including null, ends here.
            holder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_red)); // Default color
        }
    }


    @Override
    public int getItemCount() {
        return dalvaTroItems.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dalvaTro, parkingId, issueDate, expiryDate, statusTextView, viewSection;
        CardView dalvaTroCard;
        ImageView arrowIcon; // Arrow icon
        /**
         * Read once from the freshly inflated layout, before any bind changes the icon, so pass
         * rows can get the original arrow back after the holder served a plate row.
         */
        final Drawable defaultArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            dalvaTro = itemView.findViewById(R.id.reservationName);
            parkingId = itemView.findViewById(R.id.bookingId);
            issueDate = itemView.findViewById(R.id.startDate);
            expiryDate = itemView.findViewById(R.id.expDate);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            viewSection = itemView.findViewById(R.id.viewSection);
            dalvaTroCard = itemView.findViewById(R.id.cardView);
            arrowIcon = itemView.findViewById(R.id.arrowIcon); // Initialize the arrow icon
            defaultArrow = arrowIcon.getDrawable();
        }
    }
}
