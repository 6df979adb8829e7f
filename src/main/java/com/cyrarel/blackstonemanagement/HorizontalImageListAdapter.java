/*
 * Binds a fixed array of path strings to a RecyclerView of document thumbnails, each with a remove
 * button. A string naming an existing file is decoded and shown with its remove button visible.
 * Otherwise a string ending in an image extension is fetched with Picasso, and anything else shows
 * the drawable named maintenance_doc; in both cases the remove button is hidden and a tap on the
 * image goes to the item callback. Removal is only reported through the remove callback with a
 * position, and the array itself is never changed here.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;

class HorizontalImageListAdapter extends RecyclerView.Adapter<HorizontalImageListAdapter.MyViewHolder> {
    private String[] mDataset;
    private Context mContext;
    ItemClickCallback itemClickCallback;
    RemoveCallback removeCallback;

    public HorizontalImageListAdapter(Context context, String[] dataset,
                                      ItemClickCallback itemClickCallback, RemoveCallback removeCallback) {
        mContext = context;
        mDataset = dataset;
        this.removeCallback = removeCallback;
        this.itemClickCallback = itemClickCallback;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // create a new view
        RelativeLayout rView = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.maintenance_doc_item, parent, false);
        // The child views are looked up once here and kept in the holder, so binding does not
        // search the layout again.
        ImageView iView = rView.findViewById(R.id.vDocumentImage);
        ImageButton iButton = rView.findViewById(R.id.bDocumentRemove);
        MyViewHolder vh = new MyViewHolder(rView, iView, iButton);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        String data = mDataset[position];
        // A null entry binds nothing, so a recycled holder keeps the content it showed before.
        if (data != null) {
            Log.d(getClass().getName(),"Image loading.. " + data);
            File imgFile = new  File(data);
            if(imgFile.exists()){
                BitmapFactory.Options bfOpt = new BitmapFactory.Options();
                bfOpt.inJustDecodeBounds =false;
                bfOpt.inPreferredConfig= Bitmap.Config.RGB_565;
                bfOpt.inDither=true;
                bfOpt.inSampleSize=8;
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                // Scales to exactly 100x100 whatever the source shape, so non-square images are
                // stretched.
                myBitmap = Bitmap.createScaledBitmap(myBitmap, 100, 100, true);
                holder.iView.setImageBitmap(myBitmap);
                holder.iButton.setVisibility(View.VISIBLE);
            }else {
                // The suffix test matches only the listed spellings: photo.JPG and photo.jpg
                // match, but photo.Jpg falls through to the drawable.
                if (data.endsWith("png") || data.endsWith("jpg") || data.endsWith("jpeg")
                        || data.endsWith("PNG") || data.endsWith("JPG") || data.endsWith("JPEG")) {
                    // Network image
                    Picasso.get().load(data).into(holder.iView);
                } else {
                    // Load local resource image
                    int docImageResource =
                            mContext.getResources().getIdentifier(
                                    "maintenance_doc", "drawable",
                                    this.mContext.getPackageName());
                    holder.iView.setImageResource(docImageResource);
                }
                holder.iView.setOnClickListener(v -> itemClickCallback.itemClicked(data));
                holder.iButton.setVisibility(View.GONE);
            }
            // The position sent is the one from this bind; mDataset is not altered here.
            holder.iButton.setOnClickListener(v -> removeCallback.onRemove(position));
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.length;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rView;
        public ImageView iView;
        public ImageButton iButton;

        public MyViewHolder(RelativeLayout rView, ImageView iView,
                            ImageButton iButton) {
            super(rView);
            this.rView = rView;
            this.iView = iView;
            this.iButton = iButton;
        }
    }
}
