package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for row_message_swipe_shimmer. No code inflates it, so it exposes no view.
 */
public abstract class RowMessageSwipeShimmerBinding extends ViewDataBinding {
    protected RowMessageSwipeShimmerBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
