/*
 * Abstract binding for R.layout.row_gallery_shimmer that holds no view fields and otherwise offers
 * only static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and bind wraps an existing view. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class RowGalleryShimmerBinding extends ViewDataBinding {

    protected RowGalleryShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RowGalleryShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowGalleryShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RowGalleryShimmerBinding>inflateInternal(inflater, R.layout.row_gallery_shimmer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowGalleryShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowGalleryShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached to any
        // view group.
        return ViewDataBinding.<RowGalleryShimmerBinding>inflateInternal(inflater, R.layout.row_gallery_shimmer, null, false, bindingComponent);
    }

    @NonNull
    public static RowGalleryShimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowGalleryShimmerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to create for the view, and the result is
        // cast to this type.
        return (RowGalleryShimmerBinding) bind(bindingComponent, view, R.layout.row_gallery_shimmer);
    }
}
