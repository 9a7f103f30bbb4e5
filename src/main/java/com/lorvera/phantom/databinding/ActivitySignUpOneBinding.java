/*
 * Holds final, typed references to the views of the activity_sign_up_one layout, including two
 * CircleImageView fields from the de.hdodenhof library. The static inflate and bind overloads
 * forward to the inherited ViewDataBinding helpers with R.layout.activity_sign_up_one and cast the
 * result. The implementing class supplies the views positionally through the protected
 * constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySignUpOneBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final EditText etFirstName;

    /**
     * The two ConstraintLayout Guideline fields occupy slots 1 and 2.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPhantomLogo;

    @NonNull
    public final CircleImageView ivUserImage;

    @NonNull
    public final CircleImageView ivUserImageBackground;

    /**
     * The layout root; the implementing class takes it from slot 0 of the mapped array, not from
     * the id table.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFirstName;

    /**
     * Positional: the implementing class passes slot 10 first (btnNext) and slot 6 last
     * (tvFirstName), so reordering parameters of the same type would bind the wrong views
     * silently.
     */
    protected ActivitySignUpOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnNext, EditText etFirstName, Guideline guideline, Guideline guideline2,
        ImageView ivBack, ImageView ivPhantomLogo, CircleImageView ivUserImage,
        CircleImageView ivUserImageBackground, RelativeLayout rlRoot, Toolbar toolbar,
        TextView tvFirstName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etFirstName = etFirstName;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.ivBack = ivBack;
        this.ivPhantomLogo = ivPhantomLogo;
        this.ivUserImage = ivUserImage;
        this.ivUserImageBackground = ivUserImageBackground;
        this.rlRoot = rlRoot;
        this.toolbar = toolbar;
        this.tvFirstName = tvFirstName;
    }

    /**
     * Uses the default component with no parent and attachToRoot false; the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static ActivitySignUpOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignUpOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast holds only while this layout's registered binding class is a subclass of this
        // type.
        return (ActivitySignUpOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up_one, null,
                false, bindingComponent);
    }

    /**
     * A non-null parent supplies layout params; attachToRoot true also adds the inflated view to
     * it.
     */
    @NonNull
    public static ActivitySignUpOneBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignUpOneBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ActivitySignUpOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up_one,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_sign_up_one instead of inflating a new one.
     */
    @NonNull
    public static ActivitySignUpOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignUpOneBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The three-argument bind call resolves to the inherited ViewDataBinding method, not back
        // into this class.
        return (ActivitySignUpOneBinding)bind(bindingComponent, view, R.layout.activity_sign_up_one);
    }
}
