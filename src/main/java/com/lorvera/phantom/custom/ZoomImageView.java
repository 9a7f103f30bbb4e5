package com.lorvera.phantom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Image of the full-screen image sheet (fragment_image_zoom_holder): pinch or double tap to zoom,
 * drag to move the zoomed image. While zoomed, the pager and the sheet leave the gestures to it;
 * unzoomed, a downward fling closes the sheet and sideways swipes turn the pager's pages.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f, DOUBLE_TAP_SCALE = 2.5f;

    private BottomSheetDialog bottomSheetDialog;
    private ViewPager viewPager;
    private int imageCount;
    private float scale = 1f, lastRawX, lastRawY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (scale == 1f && velocityY > Math.abs(velocityX) && bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * @param imageCount number of real images; 0 on the placeholder page, which does not zoom
     */
    public void setBottomSheetDialog(BottomSheetDialog bottomSheetDialog, ViewPager viewPager, int imageCount) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.viewPager = viewPager;
        this.imageCount = imageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageCount == 0) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Raw coordinates: the view's own coordinates move with its scale and translation.
        float rawX = event.getRawX(), rawY = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f
                && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            moveBy(rawX - lastRawX, rawY - lastRawY);
        }
        lastRawX = rawX;
        lastRawY = rawY;
        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(scale > 1f || scaleDetector.isInProgress());
        }
        return true;
    }

    private void zoomTo(float newScale) {
        scale = Math.max(1f, Math.min(newScale, MAX_SCALE));
        setScaleX(scale);
        setScaleY(scale);
        moveBy(0, 0);
    }

    /**
     * Keeps the zoomed image covering the view's bounds.
     */
    private void moveBy(float dx, float dy) {
        float maxX = getWidth() * (scale - 1f) / 2f, maxY = getHeight() * (scale - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(getTranslationX() + dx, maxX)));
        setTranslationY(Math.max(-maxY, Math.min(getTranslationY() + dy, maxY)));
    }
}
