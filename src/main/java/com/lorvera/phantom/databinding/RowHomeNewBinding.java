/*
 * Abstract binding for R.layout.row_home_new that exposes thirty-three views as public final
 * fields. It repeats all twenty-five fields of RowHomeBinding and adds eight more, one of which is
 * itself the binding of an included layout. The protected constructor stores whatever a subclass
 * passes in, so each field is assigned once. Static inflate and bind overloads reach the library
 * with R.layout.row_home_new, filling in DataBindingUtil.getDefaultComponent() wherever no
 * component is given.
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

public abstract class RowHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flPremiumView;
    @NonNull
    public final android.widget.ImageView flagImg;
    /**
     * Not a View but a RowHomePremiumNewBinding for an included layout, so that layout's views are
     * reached through this object rather than as fields of this class.
     */
    @NonNull
    public final com.lorvera.phantom.databinding.RowHomePremiumNewBinding includePremiumView;
    /**
     * Typed as the parallax library's ParallaxImageView, so its parallax methods are available
     * without a cast.
     */
    @NonNull
    public final com.yayandroid.parallaxrecyclerview.ParallaxImageView ivAdHome;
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
    @NonNull
    public final android.widget.ProgressBar progressBarCyclic;
    @NonNull
    public final android.widget.RelativeLayout rlAddPremium;
    @NonNull
    public final android.widget.RelativeLayout rlHomePost;
    @NonNull
    public final android.widget.RelativeLayout rlProfileImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlRowHomeMain;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.RelativeLayout rvLoader;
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
     * Parameters run in alphabetical order of field name, from flPremiumView to view1. Long runs
     * share a type (six ImageView-typed fields from flagImg to ivPostProfile, eleven TextViews),
     * so a subclass that swaps two neighbours still compiles but binds the wrong views.
     */
    protected RowHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flPremiumView
        , android.widget.ImageView flagImg
        , com.lorvera.phantom.databinding.RowHomePremiumNewBinding includePremiumView
        , com.yayandroid.parallaxrecyclerview.ParallaxImageView ivAdHome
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
        , android.widget.ProgressBar progressBarCyclic
        , android.widget.RelativeLayout rlAddPremium
        , android.widget.RelativeLayout rlHomePost
        , android.widget.RelativeLayout rlProfileImage
        , androidx.constraintlayout.widget.ConstraintLayout rlRowHomeMain
        , androidx.recyclerview.widget.RecyclerView rvImages
        , android.widget.RelativeLayout rvLoader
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
        // The superclass stores the component, the root and the observed-field count before any of
        // the thirty-three references is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.flPremiumView = flPremiumView;
        this.flagImg = flagImg;
        this.includePremiumView = includePremiumView;
        this.ivAdHome = ivAdHome;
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
        this.progressBarCyclic = progressBarCyclic;
        this.rlAddPremium = rlAddPremium;
        this.rlHomePost = rlHomePost;
        this.rlProfileImage = rlProfileImage;
        this.rlRowHomeMain = rlRowHomeMain;
        this.rvImages = rvImages;
        this.rvLoader = rvLoader;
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
    public static RowHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Builds the row from R.layout.row_home_new; when attachToRoot is false, root only
        // supplies layout parameters and the row is not added to it.
        return ViewDataBinding.<RowHomeNewBinding>inflateInternal(inflater, R.layout.row_home_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false mean the returned row is detached from any view
        // group.
        return ViewDataBinding.<RowHomeNewBinding>inflateInternal(inflater, R.layout.row_home_new, null, false, bindingComponent);
    }

    @NonNull
    public static RowHomeNewBinding bind(@NonNull View view) {
        // Same as the deprecated overload, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowHomeNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // For a view already inflated from row_home_new; the layout id tells the library which
        // binding to build, and the result is cast to this type.
        return (RowHomeNewBinding) bind(bindingComponent, view, R.layout.row_home_new);
    }
}
