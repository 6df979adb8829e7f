/*
 * Shows a grid of image thumbnails built from a list of file paths, each cell with a remove
 * button. getView decodes the file at the cell's position into a 100 by 100 bitmap. The remove
 * button deletes that path from the list through updateGrid, which redraws the grid. The list is
 * the one passed in and returned by getItems, so removals are visible to whoever holds it.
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

import java.io.File;
import java.util.ArrayList;

class GridAdapter extends BaseAdapter {
    private static final String TAG = "GridAdapter";
    private Context context;

    private ArrayList<String> items;

    public GridAdapter(Context cContext, ArrayList<String> gItems) {
        context = cContext;
        items = gItems;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View grid;
        ImageView imgView = null;
        ImageButton btnDelete = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Always build a fresh cell so it matches the current position after removals
        Log.d(TAG, items.toString());
        grid = inflater.inflate(R.layout.report_violation_grid_image_item, null);
        imgView = (ImageView) grid.findViewById(R.id.iv_report_violation_grid_image_item);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Log.e(TAG, "item count = " + items.size());

        String image = items.get(position).toString();
        Log.e(TAG, "position = " + position);
        if (image != null) {
            Log.e(TAG, "Image loading.. " + image);

            File f = new File(image);
            Bitmap b = null;

            // A path whose file does not exist leaves the cell's image empty but still shows the
            // remove button.
            if (f.exists()) {
                String path = f.getAbsolutePath();
                try {
                    b = BitmapFactory.decodeFile(path);
                } catch (Exception e2) {
                    Log.e(TAG, "Error decoding file");
                    e2.printStackTrace();
                } catch (OutOfMemoryError e2) {
                    Log.e(TAG, "Error decoding file");
                    e2.printStackTrace();
                }

                // Retry at half resolution if the full decode failed
                if (b == null) {
                    try {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // inSampleSize 2 halves width and height, so a 4000 by 3000 photo decodes
                        // to 2000 by 1500, a quarter of the pixels.
                        opts.inSampleSize = 2;
                        b = BitmapFactory.decodeFile(path, opts);
                    } catch (Exception e2) {
                        Log.e(TAG, "Error decoding file 2");
                        e2.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "bitmap null " + path);
                }

                if (b != null)
                    imgView.setImageBitmap(Bitmap.createScaledBitmap(b, 100, 100, true));
                else {
                    Log.e(TAG, "bitmap null " + path);
                }
            }
        }

        btnDelete = (ImageButton) grid.findViewById(R.id.ib_report_violation_grid_image_remove);
        if (btnDelete.hasOnClickListeners())
            btnDelete.setOnClickListener(null);

        // position is the index captured when this cell was built; because every change redraws
        // all cells through notifyDataSetChanged, each button stays tied to its current index.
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
        // position must lie between 0 and size minus 1, or ArrayList.remove throws
        // IndexOutOfBoundsException.
        items.remove(position);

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

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        // Replacing the list does not refresh the grid; the caller must call notifyDataSetChanged
        // for the new paths to show.
        this.items = items;
    }

}
