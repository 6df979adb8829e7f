/*
 * Adapts a resource font callback to a FontRetrievalCallback for one TextAppearance, storing the
 * result on it and marking its font resolved before forwarding.
 */
package app.text.appearance;

import app.font.FontRetrievalCallback;
import app.resources.FontCallback;

import android.graphics.Typeface;

public final class ResourcesFontCallback extends FontCallback {
    public final TextAppearance appearance;
    public final FontRetrievalCallback callback;

    public ResourcesFontCallback(TextAppearance textAppearance, FontRetrievalCallback fontRetrievalCallback) {
        this.appearance = textAppearance;
        this.callback = fontRetrievalCallback;
    }

    @Override // app.resources.FontCallback
    public final void onFontRetrievalFailed(int i) {
        // Marking the font resolved on failure makes later loadTypeface calls return the current
        // font without another load.
        this.appearance.fontResolved = true;
        this.callback.onFontRetrievalFailed(i);
    }

    @Override // app.resources.FontCallback
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // The loaded typeface is given the appearance's textStyle before it is stored, and it is
        // forwarded with false, unlike fetchFont's immediate path.
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        this.callback.onFontRetrieved(textAppearance.font, false);
    }
}
