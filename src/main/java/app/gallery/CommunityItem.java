/*
 * Supplies a pager with one full-size photo page per URL in imageUrls. Each page is a plain
 * ImageView that fills its parent and is cropped to fill, and Glide loads the URL at the bound
 * position into it.
 */
package app.gallery;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import recycler.ItemViewHolder;
import recycler.RecyclerAdapterBase;

/** The pages of a listing's photos: one full-size picture per address. */
public final class CommunityItem extends RecyclerAdapterBase {
    /**
     * Both fields must be set before the adapter is used: getItemCount reads imageUrls, and the
     * other two methods read context.
     */
    public Context context;
    public ArrayList<String> imageUrls;

    @Override
    public ItemViewHolder onCreateViewHolder(int viewType, RecyclerView parent) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ItemViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Glide.with(context).load(imageUrls.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}
