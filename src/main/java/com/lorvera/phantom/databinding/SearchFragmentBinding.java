package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for search_fragment. No code inflates it, so it exposes no view.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
