/*
 * Holds six views of a user row in final fields, set once in the constructor after ViewDataBinding
 * receives the component, root and observed-field count, so callers skip lookups by id.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of row_following_follower that FollowingFollowerAdapter reads.
 */
public abstract class RowFollowingFollowerBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUserImage;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final LinearLayout llUserName;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvLastName;

    @NonNull
    public final TextView tvUserName;

    /**
     * Arguments must follow alphabetical field order. The three TextViews share a type, so mixing
     * them up still compiles but fills the wrong name field.
     */
    protected RowFollowingFollowerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CircleImageView civUserImage, ImageView ivSend,
            LinearLayout llUserName, TextView tvFirstName, TextView tvLastName,
            TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUserImage = civUserImage;
        this.ivSend = ivSend;
        this.llUserName = llUserName;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvUserName = tvUserName;
    }
}
