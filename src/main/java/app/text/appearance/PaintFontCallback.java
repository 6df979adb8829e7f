/*
 * Wraps another font callback so that a retrieved typeface is first written into the TextPaint
 * through the TextAppearance and then passed on unchanged. Failures are forwarded without touching
 * the paint.
 */
package app.text.appearance;

import app.font.FontRetrievalCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends FontRetrievalCallback {
    public final TextAppearance appearance;
    public final FontRetrievalCallback callback;
    public final Context context;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FontRetrievalCallback fontRetrievalCallback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = fontRetrievalCallback;
    }

    @Override // app.font.FontRetrievalCallback
    public final void onFontRetrievalFailed(int i) {
        this.callback.onFontRetrievalFailed(i);
    }

    @Override // app.font.FontRetrievalCallback
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // Updating before forwarding means the wrapped callback already sees the paint carrying
        // the new font, size and style emulation.
        this.appearance.updatePaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, z);
    }
}
