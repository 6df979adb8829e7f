/*
 * Draws a styled string centred in the view's padded content area and, if one is set, a drawable
 * stretched over that same area on top of the text. The constructor reads colour, text size,
 * drawable and string from styled attributes. updateTextPaint then applies colour and size to the
 * paint and caches the string's width and the font's bottom metric. onDraw positions the text from
 * those cached numbers, so each setter that changes text, colour or size calls updateTextPaint
 * again.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.AttrIds;

public class WizardActivity extends View
{
    public int exampleColor = Color.RED;
    public float exampleDimension = 0.0f;
    public Drawable exampleDrawable;
    public String exampleString;

    public final TextPaint textPaint;

    public float textBaseline;
    public float textWidth;

    public WizardActivity(Context context, AttributeSet attr)
    {
        super(context, attr);

        // The indices below are positions in AttrIds.themeAttrs: 0 colour, 1 dimension, 2
        // drawable, 3 string. An absent colour or dimension keeps the field default, red or 0.
        TypedArray a = getContext().obtainStyledAttributes(attr, AttrIds.themeAttrs, 0, 0);

        exampleString = a.getString(3);
        exampleColor = a.getColor(0, exampleColor);

        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        exampleDimension = a.getDimension(
                1,
                exampleDimension);

        if (a.hasValue(2)) {
            exampleDrawable = a.getDrawable(
                    2);
            // Registering this view as the callback lets the drawable ask the view to redraw or
            // schedule animation frames.
            exampleDrawable.setCallback(this);
        }

        // The TypedArray must be recycled after the last read and must not be used afterwards.
        a.recycle();

        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Update TextPaint and text measurements from attributes
        updateTextPaint();
    }

    public final void updateTextPaint(){
        textPaint.setTextSize(exampleDimension);
        textPaint.setColor(exampleColor);
        textWidth = textPaint.measureText(exampleString);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textBaseline = fontMetrics.bottom;
    }

    public int getExampleColor()
    {
        return exampleColor;
    }
    public float getExampleDimension()
    {
        return exampleDimension;
    }
    public Drawable getExampleDrawable()
    {
        return exampleDrawable;
    }
    public String getExampleString()
    {
        return exampleString;
    }
    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;
        // Example: a 200x100 view with padding 10 has a 180x80 content area. Text 80 wide with a
        // bottom metric of 4 starts at x = 10 + (180 - 80) / 2 = 60, with its baseline at y = 10 +
        // (80 + 4) / 2 = 52.
        canvas.drawText(
                exampleString,
                paddingLeft + ((float) contentWidth - textWidth) / 2,
                paddingTop + ((float) contentHeight + textBaseline) / 2,
                textPaint);
        if (exampleDrawable != null) {
            exampleDrawable.setBounds(
                    paddingLeft,
                    paddingTop,
                    paddingLeft + contentWidth,
                    paddingTop + contentHeight);
            exampleDrawable.draw(canvas);
        }
    }
    public void setExampleColor(int iColor)
    {
        exampleColor = iColor;
        updateTextPaint();
    }
    public void setExampleDimension(float fDimension)
    {
        exampleDimension = fDimension;
        updateTextPaint();
    }
    /**
     * No remeasure is needed here, because the drawable's bounds are set at draw time.
     */
    public void setExampleDrawable(Drawable drawable)
    {
        exampleDrawable = drawable;
    }
    public void setExampleString(String str)
    {
        exampleString = str;
        updateTextPaint();
    }
}
