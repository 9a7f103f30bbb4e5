// Stand-in for the Skeleton loading-placeholder library (not served): while shown, a RecyclerView
// lists `count` rows of the placeholder layout instead of its adapter's rows, and a plain view is
// replaced in its parent by the placeholder layout. No shimmer animation is drawn.
package com.ethanhua.skeleton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
