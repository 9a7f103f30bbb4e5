package com.lorvera.phantom.custom;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps to the next or previous item only, however hard the fling, so a post's images turn one
 * page at a time.
 */
public class SnapHelperOneByOne extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }
        int currentPosition = layoutManager.getPosition(currentView);
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        int targetPosition = velocity > 0 ? currentPosition + 1 : velocity < 0 ? currentPosition - 1 : currentPosition;
        return Math.max(0, Math.min(targetPosition, layoutManager.getItemCount() - 1));
    }
}
