/*
 * Gives typed access to a binding for activity_sign_up_two, which exposes no view fields. The
 * static inflate and bind overloads without a component argument pass DataBindingUtil's default
 * component to their deprecated twins. Those twins call ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_sign_up_two.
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
 * Binding for activity_sign_up_two. The layout exposes no views.
 */
public abstract class ActivitySignUpTwoBinding extends ViewDataBinding {
  /**
   * Takes no view parameters because the layout exposes no views.
   */
  protected ActivitySignUpTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySignUpTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. It may be null.
    return ViewDataBinding.<ActivitySignUpTwoBinding>inflateInternal(inflater, R.layout.activity_sign_up_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root is detached.
    return ViewDataBinding.<ActivitySignUpTwoBinding>inflateInternal(inflater, R.layout.activity_sign_up_two, null, false, component);
  }

  public static ActivitySignUpTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.activity_sign_up_two being this type.
    return (ActivitySignUpTwoBinding)bind(component, view, R.layout.activity_sign_up_two);
  }
}
