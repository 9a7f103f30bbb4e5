// Stand-in for the SimpleRatingBar library (not served): five stars drawn as circles, filled up
// to the rating; a tap on the n-th star sets the rating to n and tells the listener (fromUser).
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    /**
     * Fixed at five here, while the real bar's star count can be set, for example from layout
     * attributes.
     */
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingBarChangeListener listener;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Private in this stub, so callers cannot set or read the rating; the real bar has public
     * setRating and getRating.
     */
    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((int) (event.getX() * STARS / getWidth()) + 1, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = (float) getWidth() / STARS;
        float radius = Math.min(size, getHeight()) * 0.4f;
        for (int i = 0; i < STARS; i++) {
            paint.setColor(i < rating ? Color.rgb(0xFF, 0xB3, 0x00) : Color.LTGRAY);
            canvas.drawCircle(size * i + size / 2, getHeight() / 2f, radius, paint);
        }
    }
}
