/*
 * Holds the one view of an image row that callers read, set once by the subclass constructor and
 * final after that.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of row_image_list that ImageListAdapter reads.
 */
public abstract class RowImageListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    protected RowImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
}
