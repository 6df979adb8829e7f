/*
 * Picasso transformation that returns each bitmap unchanged, with key naming it in Picasso's cache
 * key.
 */
package com.cyrarel.blackstonemanagement;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class NoRotationTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // Do NOT recycle source here
        return source;
    }

    @Override
    public String key() {
        return "no-rotation";
    }
}
