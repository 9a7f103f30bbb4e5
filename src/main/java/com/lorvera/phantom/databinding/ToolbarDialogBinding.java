package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for toolbar_dialog. No code inflates it, so it exposes no view.
 */
public abstract class ToolbarDialogBinding extends ViewDataBinding {
    protected ToolbarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
