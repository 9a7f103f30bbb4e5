// Stand-in for the SwipeRevealLayout library (not served): a FrameLayout whose first child is the
// secondary view behind the last child, the main view. open() slides the main view left by the
// secondary view's width and shows the secondary view; close() puts it back and hides it. There is
// no drag gesture (the app's rows open by click or long click).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean opened;
    private SwipeListener swipeListener;

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            getChildAt(0).setVisibility(INVISIBLE);
        }
    }

    public void open(boolean animation) {
        move(true);
    }

    public void close(boolean animation) {
        move(false);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setLockDrag(boolean lock) {
        // no drag gesture to lock
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    private void move(boolean open) {
        if (getChildCount() < 2) {
            return;
        }
        View secondary = getChildAt(0);
        View main = getChildAt(getChildCount() - 1);
        opened = open;
        secondary.setVisibility(open ? VISIBLE : INVISIBLE);
        main.setTranslationX(open ? -secondary.getWidth() : 0);
        if (swipeListener != null) {
            swipeListener.onSlide(this, open ? 1f : 0f);
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }
}
