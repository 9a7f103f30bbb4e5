package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for row_comment. No code inflates it, so it exposes no view.
 */
public abstract class RowCommentBinding extends ViewDataBinding {
    protected RowCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
