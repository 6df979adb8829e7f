/*
 * Grid adapter that shows drawable resource ids as images, sized so three cells fit across the
 * given grid width and three fit down the given grid height.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class ImageIdAdapter extends BaseAdapter {

    private final Context context;

    private final Integer[] imageIds;

    private final int gridHeight;
    private final int gridWidth;

    public ImageIdAdapter(Context c, Integer[] ids, int i, int i2) {
        this.context = c;
        this.imageIds = ids;
        this.gridHeight = i;
        this.gridWidth = i2;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data and every id is 0, so only positions identify cells.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView;
        if (view == null) {
            imageView = new ImageView(this.context);
            // FIT_XY stretches the image to the cell regardless of aspect ratio. It is set only on
            // new views, so a reused view keeps the scale type it already has.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) view;
        }
        imageView.setPadding(10, 10, 10, 10);
        // Reserves 30 px of width before dividing into thirds. For example, gridWidth 330 and
        // gridHeight 300 give 100 by 100 cells, each with 10 px of padding on every side.
        int width = this.gridWidth - 30;
        imageView.setImageResource(this.imageIds[i].intValue());
        imageView.setLayoutParams(new AbsListView.LayoutParams(width / 3, this.gridHeight / 3));
        return imageView;
    }
}
