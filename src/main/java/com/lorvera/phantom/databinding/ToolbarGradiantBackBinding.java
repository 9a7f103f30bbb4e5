/*
 * Exposes the title and back TextViews of toolbar_gradiant_back as final public fields, filled
 * once by the subclass that maps the view tree.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of toolbar_gradiant_back, the toolbar that activity_notification_setting and
 * activity_telephone_verify include as includeLayout.
 */
public abstract class ToolbarGradiantBackBinding extends ViewDataBinding {
    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvBack;

    /**
     * Takes the views in title-then-back order; a subclass that passed them swapped would give
     * each field the other view.
     */
    protected ToolbarGradiantBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView toolbarTitle, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarTitle = toolbarTitle;
        this.tvBack = tvBack;
    }
}
