/*
 * Shows a room's photos as ViewPager pages, one ImageView each, loaded with Glide. The caller has
 * to set context and images before the pager asks for pages. The ImageView itself serves as each
 * page's key, which is what isViewFromObject and destroyItem depend on.
 */
package rooms;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/** A room's photos, one page each, by their addresses. */
public final class RoomPagerAdapter extends PagerAdapter {
    public Context context;
    public List images;

    @Override
    public int getCount() {
        // A missing list counts as no photos, so the pager shows nothing instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so a plain identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The list is raw, so each entry is turned into its string form before Glide loads it.
        Glide.with(context).load(String.valueOf(images.get(position))).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
