package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for toolbar_quick_register. No code inflates it, so it exposes no view.
 */
public abstract class ToolbarQuickRegisterBinding extends ViewDataBinding {
    protected ToolbarQuickRegisterBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
