/*
 * Holds final, typed references to the views of the activity_sign_up_three layout, among them a
 * DatePicker, a RadioGroup and two RadioButton fields. Its static factories forward to the
 * inherited ViewDataBinding inflate and bind helpers with R.layout.activity_sign_up_three and cast
 * the result to this type. A concrete subclass registered for the layout supplies the views
 * through the protected constructor, which stores each one once.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class ActivitySignUpThreeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final DatePicker dialogDatePicker;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPhantomLogo;

    @NonNull
    public final LinearLayout llDatePicker;

    @NonNull
    public final LinearLayout llSignUpThree;

    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final RadioButton rbMale;

    /**
     * The RadioGroup field; rbFemale and rbMale are separate fields, so their grouping comes from
     * the layout rather than from anything here.
     */
    @NonNull
    public final RadioGroup rgGender;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBottomText;

    /**
     * Each argument is assigned to the field of the same name; callers must pass views in exactly
     * this order, because same-typed neighbours such as ivBack and ivPhantomLogo would swap
     * silently.
     */
    protected ActivitySignUpThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnRegister, DatePicker dialogDatePicker, ImageView ivBack, ImageView ivPhantomLogo,
        LinearLayout llDatePicker, LinearLayout llSignUpThree, RadioButton rbFemale,
        RadioButton rbMale, RadioGroup rgGender, Toolbar toolbar, TextView tvBottomText) {
        // _localFieldCount sets how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.dialogDatePicker = dialogDatePicker;
        this.ivBack = ivBack;
        this.ivPhantomLogo = ivPhantomLogo;
        this.llDatePicker = llDatePicker;
        this.llSignUpThree = llSignUpThree;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.toolbar = toolbar;
        this.tvBottomText = tvBottomText;
    }

    /**
     * Delegates with the default component, so inflation has no parent and attachToRoot is false.
     */
    @NonNull
    public static ActivitySignUpThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignUpThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding registered for activity_sign_up_three extends this
        // class.
        return (ActivitySignUpThreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up_three,
                null, false, bindingComponent);
    }

    /**
     * The parent gives the inflated root its layout params; with attachToRoot true the view is
     * also added to root.
     */
    @NonNull
    public static ActivitySignUpThreeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignUpThreeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ActivitySignUpThreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up_three,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from this layout rather than inflating anew.
     */
    @NonNull
    public static ActivitySignUpThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignUpThreeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The three-argument bind resolves to the inherited ViewDataBinding method, so this
        // overload does not call itself.
        return (ActivitySignUpThreeBinding)bind(bindingComponent, view, R.layout.activity_sign_up_three);
    }
}
