package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for progres_bar_all. No code inflates it, so it exposes no view.
 */
public abstract class ProgresBarAllBinding extends ViewDataBinding {
    protected ProgresBarAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
