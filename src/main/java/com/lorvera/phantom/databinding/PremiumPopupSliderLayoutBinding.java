package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for premium_popup_slider_layout. PremiumPagerAdapter inflates the page
 * without it and finds its views by id, so it exposes no view.
 */
public abstract class PremiumPopupSliderLayoutBinding extends ViewDataBinding {
    protected PremiumPopupSliderLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
