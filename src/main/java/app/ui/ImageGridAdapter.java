/*
 * Shows a grid of image thumbnails, each with a title and a remove button, built from the parallel
 * lists imagePaths and titles, which share indices. Each bound row gets a fresh
 * GridRemoveClickListener holding its position, and that listener removes the entry from both
 * lists and redraws. context, imagePaths and titles are public fields with no initializer, so they
 * must be assigned before the grid asks for views.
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
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> imagePaths;
    /**
     * Must have at least as many entries as imagePaths, because getView reads the title at every
     * image position.
     */
    public ArrayList<String> titles;

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.imagePaths.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.imagePaths.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position itself is the id, so ids shift when an earlier item is removed.
        return (long) i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        View view3 = view;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // A new view is inflated only when none is passed in. Content is bound to the view
        // either way.
        if (view3 == null) {
            view3 = layoutInflater.inflate(2131558722, (ViewGroup) null);
        }
        if (view3 != null) {
            Log.e("GridAdapter2", this.imagePaths.toString());
            View inflate = view3;
            TextView textView = (TextView) inflate.findViewById(2131362528);
            ImageView imageView = (ImageView) inflate.findViewById(2131362527);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Cleared first so that a recycled view shows no leftover image when the file is
            // missing or fails to decode.
            imageView.setImageDrawable(null);
            Log.e("GridAdapter2", "item count = " + this.imagePaths.size());
            String str3 = this.imagePaths.get(i).toString();
            Log.e("GridAdapter2", "position = " + i);
            if (str3 != null) {
                Log.e("GridAdapter2", "Image loading.. " + str3);
                File file = new File(str3);
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;
                    // A sample size of 8 makes the decoder return about one eighth of each
                    // dimension, so 4000 by 3000 becomes 500 by 375. RGB_565 uses two bytes per
                    // pixel instead of four.
                    options.inSampleSize = 8;
                    Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    if (decodeFile != null) {
                        // The bitmap is then stretched to a fixed 100 by 100, which does not keep
                        // the aspect ratio. The decoded bitmap is recycled only when
                        // createScaledBitmap returned a different object, because recycling the
                        // one being shown would break it.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodeFile, 100, 100, true);
                        imageView.setImageBitmap(scaledBitmap);
                        if (scaledBitmap != decodeFile) {
                            decodeFile.recycle();
                        }
                    }
                }
            }
            String str4 = this.titles.get(i).toString();
            if (str4 != null) {
                Log.e("GridAdapter2", "Title: " + str4);
                textView.setText(str4);
            }
            ImageButton imageButton = (ImageButton) inflate.findViewById(2131362491);
            // Any earlier listener on a recycled button is replaced by one that carries the
            // current position and case 1, which is the ImageGridAdapter branch of
            // GridRemoveClickListener.
            if (imageButton.hasOnClickListeners()) {
                imageButton.setOnClickListener(null);
            }
            imageButton.setOnClickListener(new GridRemoveClickListener(this, i, 1));
            view2 = inflate;
        } else {
            view2 = view3;
        }
        return view2;
    }
}
