/*
 * Static entry points for a binding of the custom_user_list_popup layout, which carries no view
 * fields beyond the root held by the base class. Each inflate overload ends in inflateInternal
 * with this layout id and each bind overload in the base bind, and the shorter forms supply
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for custom_user_list_popup. The layout exposes no views.
 */
public abstract class CustomUserListPopupBinding extends ViewDataBinding {
  /**
   * No view references are kept here; all state lives in ViewDataBinding.
   */
  protected CustomUserListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes its layout
   * params.
   */
  @NonNull
  public static CustomUserListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUserListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomUserListPopupBinding>inflateInternal(inflater, R.layout.custom_user_list_popup, root, attachToRoot, component);
  }

  /**
   * Inflates detached, without a parent.
   */
  @NonNull
  public static CustomUserListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUserListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomUserListPopupBinding>inflateInternal(inflater, R.layout.custom_user_list_popup, null, false, component);
  }

  /**
   * Attaches to a view that was inflated from this layout.
   */
  public static CustomUserListPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomUserListPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomUserListPopupBinding)bind(component, view, R.layout.custom_user_list_popup);
  }
}
