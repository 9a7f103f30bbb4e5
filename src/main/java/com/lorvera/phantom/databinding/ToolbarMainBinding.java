package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for toolbar_main. No code inflates it, so it exposes no view.
 */
public abstract class ToolbarMainBinding extends ViewDataBinding {
    protected ToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
