/*
 * Grid adapter that shows image files, given as path strings, as 100 by 100 thumbnails, each with
 * a remove button. The path list is public and held by reference, not copied. Because getCount
 * reads its size on every call, a change to the list shows up after notifyDataSetChanged. Each
 * bound view gets a fresh GridRemoveClickListener carrying that view's position.
 */
package app.ui;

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

import com.cyrarel.blackstonemanagement.R;

import java.io.File;
import java.util.ArrayList;

public final class ImageGridAdapter2 extends BaseAdapter {

    public final ArrayList imagePaths;

    private final Context context;

    public ImageGridAdapter2(Context c, ArrayList imagePaths) {
        this.context = c;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    /**
     * Returns the path string at position; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        return this.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever an earlier path is removed.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A view passed in is reused and gets its image and remove listener again.
        if (view == null) {
            Log.d("GridAdapter", imagePaths.toString());
            // Inflated with a null parent, so the layout root's own layout parameters from XML are
            // not applied.
            view = inflater.inflate(2131558725, null);
        }
            ImageView imageView = (ImageView) view.findViewById(R.id.imageitem);
            // Clearing first means a reused cell never keeps the previous item's image when the
            // new file is missing or fails to decode.
            imageView.setImageBitmap(null);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            Log.e("GridAdapter", "item count = " + imagePaths.size());
            // Every entry must be a String, or this cast throws.
            String param = ((String) imagePaths.get(position)).toString();

            Log.e("GridAdapter", "position = " + position);

            if (param != null) {
                Log.e("GridAdapter", "Image loading.. " + param);
                File file = new File(param);

                // A path with no file behind it leaves the cell blank instead of failing.
                if (file.exists()) {

                    String imageFilePath = file.getAbsolutePath();
                    Bitmap bitmap = null;

                    try {
                        // decodeFile returns null for data it cannot decode rather than throwing,
                        // and the null check below handles that case.
                        bitmap = BitmapFactory.decodeFile(imageFilePath);
                    } catch (Exception e) {
                        Log.e("GridAdapter", "Error decoding file");
                        e.printStackTrace();
                    }

                    if (bitmap == null) {
                        Log.e("GridAdapter", "bitmap null " + imageFilePath);

                        // Retry at half resolution
                        try {
                            BitmapFactory.Options o2 = new BitmapFactory.Options();
                            // A sample size of 2 halves each side, so a 4000 by 3000 photo decodes
                            // as 2000 by 1500, a quarter of the pixels.
                            o2.inSampleSize = 2;
                            bitmap = BitmapFactory.decodeFile(imageFilePath, o2);
                        } catch (Exception e) {
                            Log.e("GridAdapter", "Error decoding file 2");
                            e.printStackTrace();
                        }
                    }

                    if (bitmap != null) {
                        // Every thumbnail is forced to exactly 100 by 100 with filtering, ignoring
                        // aspect ratio, so a 2000 by 1500 bitmap is squashed horizontally.
                        imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 100, 100, true));
                    } else {
                        Log.e("GridAdapter", "bitmap null " + imageFilePath);
                    }
                }

            }

            ImageButton removeButton = (ImageButton) view.findViewById(R.id.deleteButton);
            if (removeButton.hasOnClickListeners()) {
                removeButton.setOnClickListener(null);
            }
            // The remove listener keeps the position the view is currently bound to.
            removeButton.setOnClickListener(new GridRemoveClickListener(this, position, 0));
        return view;
    }

}
