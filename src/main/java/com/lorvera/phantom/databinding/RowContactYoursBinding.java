package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for row_contact_yours. No code inflates it, so it exposes no view.
 */
public abstract class RowContactYoursBinding extends ViewDataBinding {
    protected RowContactYoursBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
