package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for search_post_fragment. No code inflates it, so it exposes no view.
 */
public abstract class SearchPostFragmentBinding extends ViewDataBinding {
    protected SearchPostFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
