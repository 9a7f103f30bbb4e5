/*
 * Stores five views of a user row (a CircleImageView, an ImageView and three TextViews) as final
 * fields that the subclass constructor fills once, so callers reach them without id lookups.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of row_new_users that NewUsersAdapter reads.
 */
public abstract class RowNewUsersBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUser;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserName;

    /**
     * Three TextView parameters sit side by side in name order. The subclass must pass tvFollow,
     * tvUserId and tvUserName in that order, or the fields get each other's views.
     */
    protected RowNewUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civUser, ImageView ivRemove, TextView tvFollow, TextView tvUserId,
            TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUser = civUser;
        this.ivRemove = ivRemove;
        this.tvFollow = tvFollow;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
    }
}
