/*
 * Holds the six references of the phone-login layout, including the included code-stage binding.
 * The subclass supplies them once through the protected constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_login_phone: the phone number stage (llPhoneNumber) and, included over it,
 * the code stage of activity_otp_confirm (includeOtp).
 */
public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnContinue;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final ActivityOtpConfirmBinding includeOtp;

    @NonNull
    public final LinearLayout llPhoneNumber;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvTitle;

    protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnContinue, EditText etPhoneNumber, ActivityOtpConfirmBinding includeOtp,
            LinearLayout llPhoneNumber, TextView tvCountryCode, TextView tvTitle) {
        // The subclass passes 1 here, the single local field, which tracks includeOtp.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.etPhoneNumber = etPhoneNumber;
        // includeOtp is a whole binding, not a view, and its views are reached through its own
        // fields.
        this.includeOtp = includeOtp;
        this.llPhoneNumber = llPhoneNumber;
        this.tvCountryCode = tvCountryCode;
        this.tvTitle = tvTitle;
    }
}
