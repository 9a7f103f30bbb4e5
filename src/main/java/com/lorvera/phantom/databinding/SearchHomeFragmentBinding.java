package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for search_home_fragment. No code inflates it, so it exposes no view.
 */
public abstract class SearchHomeFragmentBinding extends ViewDataBinding {
    protected SearchHomeFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
