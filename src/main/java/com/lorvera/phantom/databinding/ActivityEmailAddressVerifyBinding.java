/*
 * Gives typed access to the views of the R.layout.activity_email_address_verify layout through
 * thirteen final fields: an email edit text, three image views, a toolbar, three text views, four
 * plain views and one ConstraintLayout. None of these fields is the layout root, so getRoot() is
 * the way to reach it. The static inflate and bind methods route through ViewDataBinding, which
 * builds the concrete subclass whose constructor supplies the views in parameter order.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class ActivityEmailAddressVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivInfo;

  /**
   * A ConstraintLayout inside the layout (slot 8 in the subclass), not the root.
   */
  @NonNull
  public final ConstraintLayout llEmail;

  @NonNull
  public final Toolbar tbVerifyEmail;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtSendMail;

  @NonNull
  public final TextView txtVerifyDes;

  /**
   * view1 to view4 are typed only as View, so widget-specific methods on them need a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Parameter order must match the subclass's call; view1 to view4 share a type, so swapping two
   * of them still compiles.
   */
  protected ActivityEmailAddressVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edtEmail, ImageView ivBack, ImageView ivClear,
      ImageView ivInfo, ConstraintLayout llEmail, Toolbar tbVerifyEmail, TextView txtDes,
      TextView txtSendMail, TextView txtVerifyDes, View view1, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEmail = edtEmail;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivInfo = ivInfo;
    this.llEmail = llEmail;
    this.tbVerifyEmail = tbVerifyEmail;
    this.txtDes = txtDes;
    this.txtSendMail = txtSendMail;
    this.txtVerifyDes = txtVerifyDes;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Inflates the layout with the default component; root and attachToRoot behave as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityEmailAddressVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailAddressVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailAddressVerifyBinding>inflateInternal(inflater, R.layout.activity_email_address_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailAddressVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailAddressVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the detached tree for the caller to attach.
    return ViewDataBinding.<ActivityEmailAddressVerifyBinding>inflateInternal(inflater, R.layout.activity_email_address_verify, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of this layout, because the lookup
   * is keyed by its layout id.
   */
  public static ActivityEmailAddressVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailAddressVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the looked-up binding to this type; a binding of another type would throw
    // ClassCastException here.
    return (ActivityEmailAddressVerifyBinding)bind(component, view, R.layout.activity_email_address_verify);
  }
}
