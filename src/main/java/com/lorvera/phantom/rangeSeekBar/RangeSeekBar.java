/*
 * Draws a two-thumb range selector and turns touch drags into whole-number values inside a fixed
 * absolute range. The selected minimum and maximum are the shared state. The clamping setters
 * change them, and onDraw reads them through valueToX. onTouchEvent picks a thumb on ACTION_DOWN
 * and records it in pressedThumb. Every later MOVE and UP then goes through moveThumb to the
 * matching setter. valueToX and xToValue map between values and x positions on the span from
 * left() to right(), which is inset by one thumb radius on each side so a thumb at either end
 * stays inside the padding.
 */
package com.lorvera.phantom.rangeSeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar with two thumbs choosing a whole-number range, with the selected values written
 * above the thumbs. The absolute range comes from android:min / android:max (default 13 to 30,
 * the radar's age filter).
 */
public class RangeSeekBar extends View {

    private static final int COLOR_ACTIVE = 0xFFBD10E0, COLOR_TRACK = 0xFFD8D8D8, COLOR_TEXT = 0xFF383838;

    /**
     * Read once from the XML attributes; the selected values are kept between these two.
     */
    private final int absoluteMinValue, absoluteMaxValue;
    private int selectedMinValue, selectedMaxValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Density turns the dp sizes below into pixels; thumbRadius also sets the track inset and part
     * of the measured height.
     */
    private final float density, thumbRadius;
    /** The thumb being dragged: 0 none, 1 min, 2 max. */
    private int pressedThumb = 0;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute ids in ascending order, as obtainStyledAttributes needs: max before min.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        // Index 0 is android.R.attr.max and index 1 is android.R.attr.min, matching the order of
        // the array above.
        absoluteMaxValue = a.getInt(0, 30);
        absoluteMinValue = a.getInt(1, 13);
        a.recycle();
        // The whole range starts selected.
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;
        density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Integer getSelectedMinValue() {
        return selectedMinValue;
    }

    public Integer getSelectedMaxValue() {
        return selectedMaxValue;
    }

    /**
     * Kept within the absolute range and not above the selected maximum.
     */
    public void setSelectedMinValue(Integer value) {
        // Caps the value at the selected maximum first, then raises it to the absolute minimum:
        // with range 13 to 30 and maximum 25, 35 becomes 25 and 5 becomes 13.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue));
        // Redraws so the thumb and its label follow the new value.
        invalidate();
    }

    /**
     * Kept within the absolute range and not below the selected minimum.
     */
    public void setSelectedMaxValue(Integer value) {
        // Mirror of the minimum setter: with minimum 18, 10 becomes 18 and 40 becomes 30.
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for a thumb, one label line and 12 dp of gap: at density 2 that is 48 + 28 + 24 =
        // 100 px plus vertical padding, and resolveSize lets an exact or smaller parent spec win.
        int height = (int) (2 * thumbRadius + paint.getTextSize() + 12 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(int value) {
        // A single-value range would divide by zero, so both thumbs sit at the left end.
        if (absoluteMaxValue == absoluteMinValue) return left();
        // With left 36, right 336 and range 13 to 30, value 22 lands at 36 + 300 * 9 / 17, about
        // 194.8.
        return left() + (right() - left()) * (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue);
    }

    private int xToValue(float x) {
        // The floor of 1 keeps the divisor positive before layout, while the width can still be
        // zero.
        float fraction = (x - left()) / Math.max(1f, right() - left());
        // Touches past either end pin to the absolute minimum or maximum.
        fraction = Math.max(0f, Math.min(1f, fraction));
        // On the same span x = 186 gives fraction 0.5, so 13 + 8.5 = 21.5, which rounds to 22.
        return Math.round(absoluteMinValue + fraction * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumbs rest on the bottom padding, and the labels sit above them.
        float centerY = getHeight() - getPaddingBottom() - thumbRadius;
        float minX = valueToX(selectedMinValue), maxX = valueToX(selectedMaxValue);

        paint.setStrokeWidth(4 * density);
        paint.setColor(COLOR_TRACK);
        // The full track is drawn first, then the selected segment over it, then the thumbs, then
        // the labels on top.
        canvas.drawLine(left(), centerY, right(), centerY, paint);
        paint.setColor(COLOR_ACTIVE);
        canvas.drawLine(minX, centerY, maxX, centerY, paint);
        canvas.drawCircle(minX, centerY, thumbRadius, paint);
        canvas.drawCircle(maxX, centerY, thumbRadius, paint);

        paint.setColor(COLOR_TEXT);
        // The text baseline is 6 dp above the thumb's top; the paint centres each label on its
        // thumb's x.
        float textY = centerY - thumbRadius - 6 * density;
        canvas.drawText(String.valueOf(selectedMinValue), minX, textY, paint);
        canvas.drawText(String.valueOf(selectedMaxValue), maxX, textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled means the rest of the gesture is not delivered.
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit on one spot, the side of the touch decides.
                float toMin = Math.abs(x - valueToX(selectedMinValue)), toMax = Math.abs(x - valueToX(selectedMaxValue));
                // If the other thumb were chosen in a tie, the clamp against its partner would
                // keep it from moving toward the touch.
                if (toMin < toMax || (toMin == toMax && x < valueToX(selectedMinValue))) pressedThumb = 1;
                else pressedThumb = 2;
                // Keeps a scrolling parent from taking over the gesture while a thumb is dragged.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                moveThumb(x);
                // Consuming DOWN is what makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                // The lift position is applied before the drag state is reset below.
                moveThumb(x);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                setPressed(false);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        // Any other action, such as a second pointer, goes to the default View handling.
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        // With no thumb pressed (0), nothing changes.
        if (pressedThumb == 1) setSelectedMinValue(xToValue(x));
        else if (pressedThumb == 2) setSelectedMaxValue(xToValue(x));
    }
}
