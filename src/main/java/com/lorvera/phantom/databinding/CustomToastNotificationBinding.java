/*
 * Gives typed access to the one message TextView of the custom_toast_notification layout and
 * offers the static ways to create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the base
 * bind with the same id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(); the ones that take it are deprecated.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

/**
 * Holder for the custom_toast_notification layout: the message of a CustomToastNotification.
 */
public abstract class CustomToastNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvToastMessage;

  /**
   * Only stores the message view that the subclass hands in after view mapping; the base
   * constructor records the component, root and count of observed fields first.
   */
  protected CustomToastNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvToastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvToastMessage = tvToastMessage;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static CustomToastNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomToastNotificationBinding>inflateInternal(inflater, R.layout.custom_toast_notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static CustomToastNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomToastNotificationBinding>inflateInternal(inflater, R.layout.custom_toast_notification, null, false, component);
  }

  /**
   * Expects a view inflated from custom_toast_notification, since the layout id is what the base
   * uses to pick the binding.
   */
  public static CustomToastNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomToastNotificationBinding)bind(component, view, R.layout.custom_toast_notification);
  }
}
