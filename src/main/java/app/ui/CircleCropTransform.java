/*
 * Picasso transformation that cuts a bitmap to its centred square, then paints that square through
 * a clamped shader as a circle on a new transparent ARGB_8888 bitmap. The kind changes only the
 * cache key, so both uses draw the same way but are cached apart.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Crops a photo to the largest centred circle (board members 0, profile photos 1). */
public final class CircleCropTransform implements Transformation {
    public final int kind;

    public CircleCropTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square: a 400x300 photo gives size 300, an x offset of 50 and a y
        // offset of 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap can hand back the source itself when the square is the whole image, and
        // recycling it then would destroy the bitmap still to be drawn.
        if (square != source) {
            source.recycle();
        }
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        square.recycle();
        return circle;
    }

    @Override
    public String key() {
        return "circle" + kind;
    }
}
