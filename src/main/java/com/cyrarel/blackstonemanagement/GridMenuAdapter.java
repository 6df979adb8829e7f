/*
 * Feeds a grid of drawable resource ids, sizing each image view from the supplied width and
 * height; getItem and getItemId carry no data, so a click can only be resolved by its position.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class GridMenuAdapter extends BaseAdapter {
    private Context mContext;
    Integer[] mThumbIds;
    private int height = 0;
    private int width = 0;

    // Constructor
    public GridMenuAdapter(Context c, Integer[] thumbs, int height, int width) {
        mContext = c;
        mThumbIds = thumbs;
        this.height = height;
        this.width = width;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }
    @Override
    public Object getItem(int i)
    {
        return null;
    }
    @Override
    public long getItemId(int i)
    {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // FIT_XY stretches the drawable to fill the cell, ignoring its aspect ratio; recycled
            // views were created here, so they already have it.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setPadding(10, 10, 10, 10);
        int h = this.height;
        int w = this.width;

        // Takes 30 off the width before dividing by three: with width 1080 and height 1500 each
        // cell is 350 by 500 pixels, padding included.
        w = w - 30;

        imageView.setImageResource(mThumbIds[position]);
        imageView.setLayoutParams(new AbsListView.LayoutParams(w/3, h/3));
        return imageView;
    }
}
