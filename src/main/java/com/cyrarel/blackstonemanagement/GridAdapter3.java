/*
 * Shows a grid of thumbnails for URI strings held in a list shared by reference with the caller.
 * getView builds or reuses a cell, loads its thumbnail through the content resolver and ties the
 * cell's remove button to updateGrid, which deletes that entry and redraws the grid. setItems
 * swaps the list without notifying the grid, so a refresh has to be triggered separately.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

class GridAdapter3 extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;
    private static final String TAG = "GridAdapter3";

    // Constructor
    public GridAdapter3(Context c, ArrayList<String> items) {
        context = c;
        this.items = items;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View grid_item = convertView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a fresh cell is inflated; a recycled convertView already has the layout and is
        // simply rebound below.
        if (convertView == null) {
            Log.d(TAG, items.toString());

            grid_item = inflater.inflate(R.layout.report_violation_grid_image_item, null);
        }

        ImageView iView = grid_item.findViewById(R.id.iv_report_violation_grid_image_item);

        iView.setScaleType(ImageView.ScaleType.FIT_CENTER);


        Log.e(TAG, "item count = " + items.size());


        String file_path = items.get(position);
        try {
            // ContentResolver.loadThumbnail exists from API level 29; on IOException the image
            // view is left as it was, so a recycled cell keeps its earlier picture.
            Bitmap thumbnail = context.getContentResolver().loadThumbnail(
                    Uri.parse(file_path), new Size(100,100), null);
            iView.setImageBitmap(thumbnail);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ImageButton deletButton = grid_item.findViewById(R.id.ib_report_violation_grid_image_remove);
        if (deletButton.hasOnClickListeners()) //Remove any pre-existing listeners before setting new one.
            deletButton.setOnClickListener(null);
        // The listener captures this bind's position; because updateGrid redraws the grid, every
        // remaining cell is rebound with its new index.
        deletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "Remove clicked: " + position);
                Log.e(TAG, items.toString());
                updateGrid(position);
            }
        });

        return grid_item;
    }

    /**
     * ArrayList.remove(int) shifts later entries down: removing index 1 from [a, b, c] leaves [a,
     * c], and the redraw then shows two cells.
     */
    public void updateGrid(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
