/*
 * Base for day decorators that paint one fixed background drawable and show the day number 1.3
 * times larger and bold. Subclasses choose the days in shouldDecorate and may add more styling
 * after calling super.decorate.
 */
package booking.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import holders.DayDecorator;
import holders.DayStyle;

public abstract class DrawableSpanStyle implements DayDecorator {
    public final Drawable drawable;

    public DrawableSpanStyle(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override // holders.DayDecorator
    public void decorate(DayStyle style) {
        Drawable drawable = this.drawable;
        // The drawable may be null if loading it failed at construction; the error then surfaces
        // only when a day is first decorated.
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        style.background = drawable;
        style.decorated = true;
        style.addSpan(new RelativeSizeSpan(1.3f));
        style.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
