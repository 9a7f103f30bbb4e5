// Stand-in for the ParallaxRecyclerView library's ParallaxImageView (not served): it shows its
// image as a plain ImageView does; the parallax shift while scrolling is not reproduced, so
// reuse() (reset before a recycled row shows a new image) has nothing to reset.
package com.yayandroid.parallaxrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ParallaxImageView extends AppCompatImageView {

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reuse() {
    }
}
