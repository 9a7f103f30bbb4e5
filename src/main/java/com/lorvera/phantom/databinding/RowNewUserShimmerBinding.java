package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for row_new_user_shimmer, a placeholder row that NotificationFragment
 * shows while data loads. It exposes no view.
 */
public abstract class RowNewUserShimmerBinding extends ViewDataBinding {
    protected RowNewUserShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
