/*
 * Holds typed, final references to the views of the activity_setting layout so callers need no
 * findViewById lookups. The static inflate and bind factories all route to the inherited
 * ViewDataBinding helpers with R.layout.activity_setting, and the layout's registered binding
 * class builds the instance. That class calls the protected constructor, which stores each view
 * once, so the fields never change after construction. The fields are matched by position, so the
 * constructor's parameter order and the caller's argument order must stay in step.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Filled from slot 39 of the mapped view array; every field below is likewise matched by
     * position, not by name.
     */
    @NonNull
    public final LinearLayout btnLayout;

    /**
     * The layout's root view, taken from slot 0 of the mapped view array rather than from an id
     * lookup.
     */
    @NonNull
    public final RelativeLayout clEditProfileMain;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final LinearLayout linear3;

    @NonNull
    public final LinearLayout llAdds;

    @NonNull
    public final LinearLayout llAnonymusProfile;

    @NonNull
    public final LinearLayout llBlockedUsers;

    @NonNull
    public final LinearLayout llConfidential;

    @NonNull
    public final LinearLayout llContactUs;

    @NonNull
    public final LinearLayout llEmailVerify;

    @NonNull
    public final LinearLayout llFacebook;

    @NonNull
    public final LinearLayout llFilterPublicationAge;

    @NonNull
    public final LinearLayout llInstagram;

    @NonNull
    public final LinearLayout llLanguage;

    @NonNull
    public final LinearLayout llLinkedIn;

    @NonNull
    public final LinearLayout llNotificationSettings;

    @NonNull
    public final LinearLayout llPhoneNumberVerify;

    @NonNull
    public final LinearLayout llPremium;

    @NonNull
    public final LinearLayout llRateApp;

    @NonNull
    public final LinearLayout llReportBug;

    @NonNull
    public final LinearLayout llSnapChat;

    @NonNull
    public final LinearLayout llTermsOfService;

    @NonNull
    public final LinearLayout llTwitter;

    @NonNull
    public final LinearLayout llWebsite;

    /**
     * The four SwitchCompat fields come from slots 15, 10, 19 and 17, in that declaration order.
     */
    @NonNull
    public final SwitchCompat switchAdd;

    @NonNull
    public final SwitchCompat switchAnonymousProfile;

    @NonNull
    public final SwitchCompat switchFilterByAge;

    @NonNull
    public final SwitchCompat switchPremium;

    /**
     * The toolbar sits in slot 1, the first id registered in the implementing class's id table.
     */
    @NonNull
    public final Toolbar tbSetting;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvVerifyEmail;

    @NonNull
    public final TextView tvVersionName;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtPhone;

    /**
     * Every view argument is assigned to the field of the same name, so swapping two same-typed
     * parameters (for example linear1 and linear2) would compile but bind the wrong views.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout btnLayout, RelativeLayout clEditProfileMain, ImageView ivBack,
        LinearLayout linear, LinearLayout linear1, LinearLayout linear2, LinearLayout linear3,
        LinearLayout llAdds, LinearLayout llAnonymusProfile, LinearLayout llBlockedUsers,
        LinearLayout llConfidential, LinearLayout llContactUs, LinearLayout llEmailVerify,
        LinearLayout llFacebook, LinearLayout llFilterPublicationAge, LinearLayout llInstagram,
        LinearLayout llLanguage, LinearLayout llLinkedIn, LinearLayout llNotificationSettings,
        LinearLayout llPhoneNumberVerify, LinearLayout llPremium, LinearLayout llRateApp,
        LinearLayout llReportBug, LinearLayout llSnapChat, LinearLayout llTermsOfService,
        LinearLayout llTwitter, LinearLayout llWebsite, SwitchCompat switchAdd,
        SwitchCompat switchAnonymousProfile, SwitchCompat switchFilterByAge,
        SwitchCompat switchPremium, Toolbar tbSetting, TextView tvCancel, TextView tvCopyright,
        TextView tvDeleteAccount, TextView tvLanguage, TextView tvLogout, TextView tvSave,
        TextView tvVerifyEmail, TextView tvVersionName, TextView txtEmail, TextView txtPhone) {
        // _localFieldCount sizes the base class's tracking of observable fields; the implementing
        // class passes 0, so nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLayout = btnLayout;
        this.clEditProfileMain = clEditProfileMain;
        this.ivBack = ivBack;
        this.linear = linear;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linear3 = linear3;
        this.llAdds = llAdds;
        this.llAnonymusProfile = llAnonymusProfile;
        this.llBlockedUsers = llBlockedUsers;
        this.llConfidential = llConfidential;
        this.llContactUs = llContactUs;
        this.llEmailVerify = llEmailVerify;
        this.llFacebook = llFacebook;
        this.llFilterPublicationAge = llFilterPublicationAge;
        this.llInstagram = llInstagram;
        this.llLanguage = llLanguage;
        this.llLinkedIn = llLinkedIn;
        this.llNotificationSettings = llNotificationSettings;
        this.llPhoneNumberVerify = llPhoneNumberVerify;
        this.llPremium = llPremium;
        this.llRateApp = llRateApp;
        this.llReportBug = llReportBug;
        this.llSnapChat = llSnapChat;
        this.llTermsOfService = llTermsOfService;
        this.llTwitter = llTwitter;
        this.llWebsite = llWebsite;
        this.switchAdd = switchAdd;
        this.switchAnonymousProfile = switchAnonymousProfile;
        this.switchFilterByAge = switchFilterByAge;
        this.switchPremium = switchPremium;
        this.tbSetting = tbSetting;
        this.tvCancel = tvCancel;
        this.tvCopyright = tvCopyright;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvLanguage = tvLanguage;
        this.tvLogout = tvLogout;
        this.tvSave = tvSave;
        this.tvVerifyEmail = tvVerifyEmail;
        this.tvVersionName = tvVersionName;
        this.txtEmail = txtEmail;
        this.txtPhone = txtPhone;
    }

    /**
     * Uses the process-wide default binding component, then inflates with no parent and
     * attachToRoot false, so the caller must place binding.getRoot() itself, for example with
     * setContentView.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_setting and returns the binding registered
        // for that layout; the cast holds only while that registration is this type.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null,
                false, bindingComponent);
    }

    /**
     * Passing a parent lets the inflated root get layout params from root; with attachToRoot true
     * the view is also added to root.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Same path as the no-parent overload, but root and attachToRoot are forwarded to the
        // inflater unchanged.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root,
                attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated from activity_setting; it wraps that view instead of inflating a
     * new one.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The unqualified bind with three arguments resolves to the inherited
        // ViewDataBinding.bind, not this class's two-argument overload, so there is no recursion.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
