/*
 * Keeps four views of a home row (two ImageViews, a LinearLayout and a TextView) as final fields
 * that the subclass constructor sets once, for callers to read directly.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of row_new_home that SubHomeListAdapter reads.
 */
public abstract class RowNewHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final TextView tvLikeCount;

    /**
     * ivImage and ivLike share the ImageView type, so swapping them in a caller still compiles.
     */
    protected RowNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage, ImageView ivLike, LinearLayout llLike, TextView tvLikeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivLike = ivLike;
        this.llLike = llLike;
        this.tvLikeCount = tvLikeCount;
    }
}
