/*
 * Draws activity.scannedPlates as cards, reading the list through the activity on every count and
 * bind rather than keeping a copy. Changes lets the scan tasks announce an insert, a change or a
 * removal by position; refresh redraws everything.
 */
package com.cyrarel.blackstonemanagement.license_plate_scanner;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;

import app.scanner.tasks.ItemRemovalTask;
import app.scanner.tasks.PlateViewHolder;
import app.scanner.tasks.ScannedPlate;
import app.ui.ActionClickListener2;
import recycler.ItemViewHolder;
import recycler.RecyclerAdapterBase;

/** The scanned plates: a tap opens a scan's details, a long press removes it. */
public final class PlatesAdapter extends RecyclerAdapterBase {
    /** The list's change notices under the names the scan tasks use. */
    public final class Changes {
        /**
         * The position is always 0, so a new scan must be added at the head of scannedPlates, or
         * the inserted row and the list disagree.
         */
        public void notifyInserted() {
            notifyItemInserted(0);
        }

        public void notifyItemChanged(int position) {
            PlatesAdapter.this.notifyItemChanged(position);
        }

        public void notifyItemRemoved(int position) {
            PlatesAdapter.this.notifyItemRemoved(position);
        }
    }

    public final LicensePlateScannerActivity activity;
    public final Changes observable = new Changes();

    public PlatesAdapter(LicensePlateScannerActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return activity.scannedPlates.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(int viewType, RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plate_list_item, parent, false);
        PlateViewHolder holder = new PlateViewHolder(view);
        holder.card = view.findViewById(R.id.plate_card);
        holder.thumbnail = view.findViewById(R.id.plate_thumbnail);
        holder.title = view.findViewById(R.id.plate_title);
        holder.subtitle = view.findViewById(R.id.plate_subtitle);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemHolder, int position) {
        PlateViewHolder holder = (PlateViewHolder) itemHolder;
        ScannedPlate plate = (ScannedPlate) activity.scannedPlates.get(position);
        // The title shows the status line and the subtitle shows the note set by
        // updatePlateResult.
        holder.title.setText(plate.status);
        holder.subtitle.setText(plate.note);
        // A null bitmap from an unreadable file leaves the thumbnail empty.
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(plate.filePath));
        holder.card.setOnClickListener(new ActionClickListener2(6, plate));
        holder.card.setOnLongClickListener(v -> {
            // The position is read at press time rather than at bind time, since rows shift when
            // scans are inserted at 0 or removed. Returning true consumes the long press, so no
            // tap follows it.
            new ItemRemovalTask(activity, holder.getAdapterPosition(), 0).run();
            return true;
        });
    }
}
