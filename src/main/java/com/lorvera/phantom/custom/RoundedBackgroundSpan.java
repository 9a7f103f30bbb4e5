/*
 * A ReplacementSpan that reserves the text's width plus padding on both sides, then draws a
 * translucent rounded rectangle behind the text with the same paint. getSize and draw must compute
 * the same width, or the text that follows overlaps the span or leaves a gap.
 */
package com.lorvera.phantom.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws a tagged @username on a rounded, light purple background, keeping the text's own paint.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private static final int BACKGROUND_COLOR = 0x33BD10E0;
    private final float cornerRadius, padding;

    /**
     * Converts dp to pixels: at density 2 the radius is 12px and the padding 8px.
     */
    public RoundedBackgroundSpan(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 6 * density;
        padding = 4 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // Example at density 2: text measuring 50px reserves 66px.
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its color is restored before the text
        // is drawn.
        int textColor = paint.getColor();
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + 2 * padding, bottom);
        paint.setColor(BACKGROUND_COLOR);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
