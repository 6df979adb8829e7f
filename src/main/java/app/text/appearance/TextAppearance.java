/*
 * Reads a text appearance style's size, colors, typeface choice, shadow and letter spacing once,
 * then applies them to a TextPaint. The typeface is resolved at once when isFontCached finds the
 * font resource available. Otherwise fetchFont resolves it asynchronously and reports through a
 * callback, while the paint shows a fallback. loadTypeface, fetchFont and ResourcesFontCallback
 * share font and fontResolved, and once fontResolved is true, loadTypeface returns font without
 * loading again.
 */
package app.text.appearance;

import app.font.ColorStateListLoader;
import app.font.FontRetrievalCallback;
import app.font.TypefaceHelper;
import app.resources.FontCallback;
import app.resources.FontResourcesLoader;
import app.styles.TextAppearanceAttrs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public Typeface font;
    public boolean fontResolved;
    public final int fontId;
    public final String familyName;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    public final ColorStateList shadowColor;
    public final int typefaceIndex;

    public TextAppearance(Context context, int i) {
        this.fontResolved = false;
        // Both styled arrays are recycled right after reading, so every value needed later is
        // copied into fields first.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, TextAppearanceAttrs.TEXT_APPEARANCE);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = ColorStateListLoader.getColorStateList(context, obtainStyledAttributes, 3);
        ColorStateListLoader.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateListLoader.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        // Prefer the font family at index 12, fall back to index 10
        int i2 = 12;
        if (!obtainStyledAttributes.hasValue(12)) {
            i2 = 10;
        }
        // Zero when the chosen attribute holds no resource; fetchFont and isFontCached then treat
        // the appearance as having no font to load.
        this.fontId = obtainStyledAttributes.getResourceId(i2, 0);
        this.familyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = ColorStateListLoader.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, TextAppearanceAttrs.TEXT_APPEARANCE_EXTRA);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void ensureTypeface() {
        String str;
        // A family name wins. The typefaceIndex mapping runs only if font is still null, so a font
        // that is already loaded is never replaced.
        if (this.font == null && (str = this.familyName) != null) {
            this.font = Typeface.create(str, this.textStyle);
        }
        if (this.font == null) {
            int i = this.typefaceIndex;
            // Index 1 gives sans serif, 2 serif, 3 monospace, and anything else the default; for
            // example, index 2 with textStyle 1 yields bold serif.
            this.font = i != 1 ? i != 2 ? i != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF;
            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        // Once resolved, the result is reused, even a fallback after a failed load, so a failed
        // load is not retried.
        if (this.fontResolved) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                // UnsupportedOperationException and NotFoundException fall through silently and
                // other errors are logged; either way ensureTypeface then supplies a fallback.
                this.font = FontResourcesLoader.load(context, this.fontId);
                if (this.font != null) {
                    this.font = Typeface.create(this.font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.familyName, e);
            }
        }
        ensureTypeface();
        this.fontResolved = true;
        return this.font;
    }

    public final void applyTextAppearance(Context context, TextPaint textPaint, FontRetrievalCallback fontRetrievalCallback) {
        applyFont(context, textPaint, fontRetrievalCallback);
        // Colors follow the paint's drawableState. Without a text color the paint gets -16777216,
        // which is 0xFF000000, opaque black, and without a shadow color the shadow color is 0.
        textPaint.setColor(this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : -16777216);
        int colorForState = this.shadowColor != null ? this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    public final void fetchFont(Context context, FontRetrievalCallback fontRetrievalCallback) {
        // Before any async work, font is filled either from the cache, which also marks it
        // resolved, or with the ensureTypeface fallback.
        if (isFontCached(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        // A fontId of 0 means there is nothing to fetch, so the callback runs at once with the
        // current font and true.
        if (this.fontId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            fontRetrievalCallback.onFontRetrieved(this.font, true);
            return;
        }
        try {
            FontCallback resourcesFontCallback = new ResourcesFontCallback(this, fontRetrievalCallback);
            ThreadLocal<TypedValue> threadLocal = FontResourcesLoader.typedValueCache;
            // A restricted context is not fetched from; -4 goes to notifyFailure instead.
            if (context.isRestricted()) {
                resourcesFontCallback.notifyFailure(-4);
            } else {
                FontResourcesLoader.fetch(context, this.fontId, new TypedValue(), 0, resourcesFontCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            this.fontResolved = true;
            fontRetrievalCallback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.familyName, e);
            this.fontResolved = true;
            fontRetrievalCallback.onFontRetrievalFailed(-3);
        }
    }

    public final boolean isFontCached(Context context) {
        if (this.fontId == 0) {
            return false;
        }
        ThreadLocal<TypedValue> threadLocal = FontResourcesLoader.typedValueCache;
        // Probes the loader with no callback and the final flag set; a non-null typeface means the
        // font is available now. Restricted contexts report false.
        Typeface typeface = context.isRestricted() ? null : FontResourcesLoader.fetch(context, this.fontId, new TypedValue(), 0, null, false, true);
        return typeface != null;
    }

    public final void updatePaint(Context context, TextPaint textPaint, Typeface typeface) {
        // A null result from applyConfiguration keeps the passed typeface.
        Typeface applyConfiguration = TypefaceHelper.applyConfiguration(context.getResources().getConfiguration(), typeface);
        if (applyConfiguration != null) {
            typeface = applyConfiguration;
        }
        textPaint.setTypeface(typeface);
        // Emulate the requested styles the typeface itself lacks
        int i = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Unless the style sets letter spacing, the paint keeps whatever spacing it already had.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void applyFont(Context context, TextPaint textPaint, FontRetrievalCallback fontRetrievalCallback) {
        // A cached font is applied synchronously and the caller's callback is not invoked.
        // Otherwise the paint gets the fallback now, and PaintFontCallback repaints it when
        // fetchFont reports.
        if (isFontCached(context)) {
            updatePaint(context, textPaint, loadTypeface(context));
            return;
        }
        ensureTypeface();
        updatePaint(context, textPaint, this.font);
        fetchFont(context, new PaintFontCallback(this, context, textPaint, fontRetrievalCallback));
    }
}
