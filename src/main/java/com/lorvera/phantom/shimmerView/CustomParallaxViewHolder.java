package com.lorvera.phantom.shimmerView;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with a parallax image: the image named by getParallaxImageId() is drawn slightly
 * enlarged and shifted against the scroll as the row crosses the list, so it seems to move slower
 * than the row. Rows without that image are left alone.
 */
public abstract class CustomParallaxViewHolder extends RecyclerView.ViewHolder {

    private static final float PARALLAX_SCALE = 1.2f;
    private final View parallaxImage;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::animateImage;

    public CustomParallaxViewHolder(@NonNull View itemView) {
        super(itemView);
        parallaxImage = itemView.findViewById(getParallaxImageId());
        if (parallaxImage != null) {
            parallaxImage.setScaleX(PARALLAX_SCALE);
            parallaxImage.setScaleY(PARALLAX_SCALE);
            // A list scroll is reported to the window's scroll listeners.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                }
            });
        }
    }

    /**
     * @return id of the image view inside the row that gets the parallax effect
     */
    public abstract int getParallaxImageId();

    private void animateImage() {
        if (!(itemView.getParent() instanceof View)) return;
        View list = (View) itemView.getParent();
        if (list.getHeight() == 0) return;
        // -1 when the row's centre is at the top of the list, 1 at the bottom.
        float position = 2f * (itemView.getTop() + itemView.getHeight() / 2f) / list.getHeight() - 1f;
        position = Math.max(-1f, Math.min(position, 1f));
        float range = parallaxImage.getHeight() * (PARALLAX_SCALE - 1f) / 2f;
        parallaxImage.setTranslationY(-position * range);
    }
}
