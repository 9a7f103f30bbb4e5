/*
 * Abstract binding for R.layout.row_home that exposes twenty-five of its views as public final
 * fields and offers static inflate and bind factories. The factories reach the library with that
 * layout id. RowHomeBindingImpl, shown below, maps the views and hands them to the protected
 * constructor, which only stores them. Each field is therefore set once and never reassigned. The
 * layout declares no variables, so any row content has to be written through these view fields.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class RowHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivComment;
    @NonNull
    public final android.widget.ImageView ivGreenDot;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivPostProfile;
    /**
     * Declared as the hdodenhof CircleImageView, which extends ImageView, so ImageView methods
     * apply to it as well.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivUserProfile;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.LinearLayout llMain;
    @NonNull
    public final android.widget.LinearLayout llPostProfile;
    /**
     * The row's root view, since RowHomeBindingImpl fills this field from bindings[0].
     */
    @NonNull
    public final android.widget.RelativeLayout rlHomePost;
    @NonNull
    public final android.widget.RelativeLayout rlProfileImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.TextView tvChannelName;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvFirstName;
    @NonNull
    public final android.widget.TextView tvFlag;
    @NonNull
    public final android.widget.TextView tvHashTag;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvPost;
    @NonNull
    public final android.widget.TextView tvPostProfile;
    @NonNull
    public final android.widget.TextView tvPostTime;
    @NonNull
    public final android.widget.TextView tvSeparator;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.view.View view1;

    /**
     * Views arrive in alphabetical order of field name, and a subclass must pass them in exactly
     * that order. Many neighbouring parameters share a type (eleven TextViews in a row), so
     * swapping two of them would still compile but attach a field to the wrong view.
     */
    protected RowHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivComment
        , android.widget.ImageView ivGreenDot
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivPostProfile
        , de.hdodenhof.circleimageview.CircleImageView ivUserProfile
        , android.widget.LinearLayout llComment
        , android.widget.LinearLayout llLike
        , android.widget.LinearLayout llMain
        , android.widget.LinearLayout llPostProfile
        , android.widget.RelativeLayout rlHomePost
        , android.widget.RelativeLayout rlProfileImage
        , androidx.recyclerview.widget.RecyclerView rvImages
        , android.widget.TextView tvChannelName
        , android.widget.TextView tvComment
        , android.widget.TextView tvFirstName
        , android.widget.TextView tvFlag
        , android.widget.TextView tvHashTag
        , android.widget.TextView tvLike
        , android.widget.TextView tvPost
        , android.widget.TextView tvPostProfile
        , android.widget.TextView tvPostTime
        , android.widget.TextView tvSeparator
        , android.widget.TextView tvUserName
        , android.view.View view1
    ) {
        // The superclass records the component, the root and the observed-field count before any
        // view field is assigned; RowHomeBindingImpl passes a count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivComment = ivComment;
        this.ivGreenDot = ivGreenDot;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivPostProfile = ivPostProfile;
        this.ivUserProfile = ivUserProfile;
        this.llComment = llComment;
        this.llLike = llLike;
        this.llMain = llMain;
        this.llPostProfile = llPostProfile;
        this.rlHomePost = rlHomePost;
        this.rlProfileImage = rlProfileImage;
        this.rvImages = rvImages;
        this.tvChannelName = tvChannelName;
        this.tvComment = tvComment;
        this.tvFirstName = tvFirstName;
        this.tvFlag = tvFlag;
        this.tvHashTag = tvHashTag;
        this.tvLike = tvLike;
        this.tvPost = tvPost;
        this.tvPostProfile = tvPostProfile;
        this.tvPostTime = tvPostTime;
        this.tvSeparator = tvSeparator;
        this.tvUserName = tvUserName;
        this.view1 = view1;
    }

    @NonNull
    public static RowHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component currently set as the default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the new row is not
        // added to it.
        return ViewDataBinding.<RowHomeBinding>inflateInternal(inflater, R.layout.row_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the returned row is detached.
        return ViewDataBinding.<RowHomeBinding>inflateInternal(inflater, R.layout.row_home, null, false, bindingComponent);
    }

    @NonNull
    public static RowHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from row_home; the layout id tells the library which
        // binding to build, and the result is cast to this type.
        return (RowHomeBinding) bind(bindingComponent, view, R.layout.row_home);
    }
}
