package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for row_home_shimmer. No code inflates it, so it exposes no view.
 */
public abstract class RowHomeShimmerBinding extends ViewDataBinding {
    protected RowHomeShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
