package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for row_home_premium_new, the premium teaser included in row_home_new as
 * includePremiumView. It exposes no view.
 */
public abstract class RowHomePremiumNewBinding extends ViewDataBinding {
    protected RowHomePremiumNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
