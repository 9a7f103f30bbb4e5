/*
 * Holds the two TextViews, edit and delete, as final fields that the subclass fills from its
 * mapped views in the constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of post_modify_settings, the comment options sheet that PostDetailsAdapter
 * opens.
 */
public abstract class PostModifySettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDeleteComment;

    @NonNull
    public final TextView tvEditComment;

    /**
     * PostModifySettingsBindingImpl passes the delete view from mapping slot 2 before the edit
     * view from slot 1, matching this parameter order.
     */
    protected PostModifySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDeleteComment, TextView tvEditComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeleteComment = tvDeleteComment;
        this.tvEditComment = tvEditComment;
    }
}
