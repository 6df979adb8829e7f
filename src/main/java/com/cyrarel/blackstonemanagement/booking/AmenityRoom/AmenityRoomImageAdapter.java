/*
 * Supplies ViewPager pages, one per image URL in the list. Each page is inflated when the pager
 * asks for it, its image is loaded by Picasso, and it is added to the container. The page view
 * itself is returned as the page key. destroyItem removes that same view, and isViewFromObject
 * matches pages by identity.
 */
package com.cyrarel.blackstonemanagement.booking.AmenityRoom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyrarel.blackstonemanagement.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AmenityRoomImageAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;

    public AmenityRoomImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size. The pager only sees list changes after
        // notifyDataSetChanged is called on this adapter.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.carousel_image_item, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        String imageUrl = imageUrls.get(position);

        // Load the image using Picasso
        Picasso.get().load(imageUrl).into(imageView);

        // A PagerAdapter must add the page to the container itself. The returned view then serves
        // as the key handed back to destroyItem and isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its own key.
        return view == object;
    }
}
