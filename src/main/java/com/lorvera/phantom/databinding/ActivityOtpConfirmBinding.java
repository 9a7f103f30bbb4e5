/*
 * Holds typed references to the views of the activity_otp_confirm layout and provides static
 * inflate and bind factories for it. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the ones that take it. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_otp_confirm. The
 * constructor only stores the views a subclass passes in.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class ActivityOtpConfirmBinding extends ViewDataBinding {

    /**
     * Declared as a TextView, so any button-like behaviour comes from the layout and from
     * listeners set by the caller.
     */
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final EditText etOtp;

    /**
     * A ConstraintLayout Guideline only positions other views and draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivBack;

    /**
     * One of the eight views, stored like the rest. The caller receives it typed as a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNumberText;

    @NonNull
    public final TextView tvResendOTP;

    /**
     * Fields are assigned in parameter order. Three parameters are TextViews, so swapping
     * btnLogin, tvNumberText and tvResendOTP would compile but wire the wrong views.
     */
    protected ActivityOtpConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView btnLogin, EditText etOtp, Guideline guideline, ImageView ivBack,
                                        LinearLayout llRoot, Toolbar toolbar, TextView tvNumberText,
                                        TextView tvResendOTP) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etOtp = etOtp;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.llRoot = llRoot;
        this.toolbar = toolbar;
        this.tvNumberText = tvNumberText;
        this.tvResendOTP = tvResendOTP;
    }

    /**
     * With attachToRoot true, LayoutInflater adds the result to root. With false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityOtpConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityOtpConfirmBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, cast to
        // this type.
        return ViewDataBinding.<ActivityOtpConfirmBinding>inflateInternal(inflater,
                R.layout.activity_otp_confirm, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is returned detached and without container layout
     * parameters.
     */
    @NonNull
    public static ActivityOtpConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityOtpConfirmBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ActivityOtpConfirmBinding>inflateInternal(inflater,
                R.layout.activity_otp_confirm, null, false, component);
    }

    /**
     * For a view already inflated from activity_otp_confirm.
     */
    public static ActivityOtpConfirmBinding bind(@NonNull View view) {
        return ActivityOtpConfirmBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtpConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view was inflated from this layout.
        return (ActivityOtpConfirmBinding) bind(component, view, R.layout.activity_otp_confirm);
    }
}
