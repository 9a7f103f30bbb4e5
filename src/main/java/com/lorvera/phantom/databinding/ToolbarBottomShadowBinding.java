package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for toolbar_bottom_shadow. No code inflates it, so it exposes no view.
 */
public abstract class ToolbarBottomShadowBinding extends ViewDataBinding {
    protected ToolbarBottomShadowBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
