/*
 * Shows a grid of titled image thumbnails from two parallel lists, file paths in items and
 * captions in titles, kept at matching indexes. getView decodes each path at reduced size into a
 * 100 by 100 thumbnail and shows its title. The remove button deletes the path and title together
 * through updateGrid, which keeps the first entry while any others remain.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

class GridAdapter2 extends BaseAdapter {
    private static final String TAG = "GridAdapter2";
    private Context context;

    private ArrayList<String> items;
    /**
     * Must stay as long as items, since getView, getTitle and setTitle index both lists by the
     * same position.
     */
    private ArrayList<String> titles;

    public GridAdapter2(Context cContext, ArrayList<String> gItems, ArrayList<String> gTitles) {
        context = cContext;
        items = gItems;
        titles = gTitles;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View grid;
        ImageView imgView = null;
        TextView txtTitle;
        ImageButton btnDelete = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Always build a fresh cell so it matches the current position after removals
        Log.e(TAG, items.toString());
        grid = inflater.inflate(R.layout.pool_pass_grid_image_item, null);

        txtTitle = (TextView) grid.findViewById(R.id.iv_pool_pass_grid_image_title);
        imgView = (ImageView) grid.findViewById(R.id.iv_pool_pass_grid_image_item);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Log.e(TAG, "item count = " + items.size());

        String image = items.get(position).toString();
        Log.e(TAG, "position = " + position);
        if (image != null) {
            Log.e(TAG, "Image loading.. " + image);

            File f = new File(image);

            if (f.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                // RGB_565 stores two bytes per pixel instead of four and drops transparency,
                // halving the memory of each decode.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inDither = true;
                // A sample size of 8 divides each side by 8, so a 4000 by 3000 photo decodes to
                // 500 by 375 before being scaled to the 100 by 100 thumbnail.
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                imgView.setImageBitmap(Bitmap.createScaledBitmap(b, 100, 100, true));
                b.recycle();
            }
        }
        String title = titles.get(position).toString();
        if (title != null) {
            Log.e(TAG, "Title: " + title);
            txtTitle.setText(title);
        }

        btnDelete = (ImageButton) grid.findViewById(R.id.ib_pool_pass_grid_image_remove);
        if (btnDelete.hasOnClickListeners())
            btnDelete.setOnClickListener(null);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Log.e(TAG, "Remove clicked: " + position);
                Log.e(TAG, items.toString());

                updateGrid(position);
            }
        });

        return grid;
    }

    public void updateGrid(int position) {
        // With three entries, removing position 0 is ignored; with a single entry it is removed,
        // leaving both lists empty.
        if (position == 0 && items.size() > 1) // you can't delete main item image
            return;

        items.remove(position);
        titles.remove(position);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    public Object getTitle(int position) {
        return titles.get(position);
    }

    public void setTitle(int position, String value) {
        // Removing and then inserting at the same index replaces the title in place, so no other
        // title's index shifts; the grid is not redrawn.
        titles.remove(position);
        titles.add(position, value);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<String> getItemTitles() {
        return titles;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        // Only items is replaced; the caller must also keep titles the same length and call
        // notifyDataSetChanged to redraw.
        this.items = items;
    }

}
