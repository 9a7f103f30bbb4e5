/*
 * Gives callers the row's add and delete ImageViews as public final fields, set once when the
 * concrete binding is built.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of row_add_picture that UserPicAdapter reads.
 */
public abstract class RowAddPictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddPicture;

    @NonNull
    public final ImageView ivDeletePicture;

    /**
     * RowAddPictureBindingImpl fills these from mapping slots 1 and 2, in the same order.
     */
    protected RowAddPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAddPicture, ImageView ivDeletePicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddPicture = ivAddPicture;
        this.ivDeletePicture = ivDeletePicture;
    }
}
