/*
 * Declares the views of the telephone verification screen as final fields: two ConstraintLayout
 * stages, their edit texts, icons, texts and two plain Views. It also holds includeLayout, the
 * nested binding of the included toolbar_gradiant_back layout rather than a view. Static inflate
 * and bind overloads without a component argument pass DataBindingUtil's default component to
 * their deprecated twins. Those twins call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_telephone_verify. Every field is set once in the constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

/**
 * Holds the views of activity_telephone_verify: the phone number stage (clPhoneNumber), the code
 * stage (clOtp) and the included toolbar.
 */
public abstract class ActivityTelephoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ConstraintLayout clOtp;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final EditText edtTelephone;

  /**
   * This is a binding, not a view. The toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarGradiantBackBinding includeLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView txtDesOtp;

  @NonNull
  public final TextView txtEnterOtp;

  @NonNull
  public final TextView txtUpdateTelephone;

  @NonNull
  public final TextView txtVerifyDes;

  /**
   * Typed only as View, so code using view3 or view4 gets no widget-specific methods.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Parameters follow field order, not layout order. A subclass must pass each view, and the
   * toolbar binding, to the matching slot.
   */
  protected ActivityTelephoneVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnContinue, ConstraintLayout clOtp,
      ConstraintLayout clPhoneNumber, EditText edtOtp, EditText edtTelephone,
      ToolbarGradiantBackBinding includeLayout, ImageView ivClear, ImageView ivInfo,
      TextView tvCountryCode, TextView txtDesOtp, TextView txtEnterOtp, TextView txtUpdateTelephone,
      TextView txtVerifyDes, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clOtp = clOtp;
    this.clPhoneNumber = clPhoneNumber;
    this.edtOtp = edtOtp;
    this.edtTelephone = edtTelephone;
    this.includeLayout = includeLayout;
    this.ivClear = ivClear;
    this.ivInfo = ivInfo;
    this.tvCountryCode = tvCountryCode;
    this.txtDesOtp = txtDesOtp;
    this.txtEnterOtp = txtEnterOtp;
    this.txtUpdateTelephone = txtUpdateTelephone;
    this.txtVerifyDes = txtVerifyDes;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static ActivityTelephoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelephoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and may be null.
    return ViewDataBinding.<ActivityTelephoneVerifyBinding>inflateInternal(inflater, R.layout.activity_telephone_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTelephoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelephoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityTelephoneVerifyBinding>inflateInternal(inflater, R.layout.activity_telephone_verify, null, false, component);
  }

  public static ActivityTelephoneVerifyBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, such as one set as the activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTelephoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.activity_telephone_verify being this type.
    return (ActivityTelephoneVerifyBinding)bind(component, view, R.layout.activity_telephone_verify);
  }
}
