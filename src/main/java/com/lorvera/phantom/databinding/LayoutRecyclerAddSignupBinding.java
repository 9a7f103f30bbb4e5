/*
 * Static entry points for getting a LayoutRecyclerAddSignupBinding, either by inflating
 * layout_recycler_add_signup or by attaching to a view already inflated from it. The short
 * overloads only add DataBindingUtil.getDefaultComponent and forward to the ones that take a
 * component, which hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * Binding for layout_recycler_add_signup. The layout exposes no views.
 */
public abstract class LayoutRecyclerAddSignupBinding extends ViewDataBinding {
  /**
   * Subclasses pass the count of observable fields they track; LayoutRecyclerAddSignupBindingImpl
   * passes 0.
   */
  protected LayoutRecyclerAddSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRecyclerAddSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerAddSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false and a non-null root, root
    // is still used to build the new view's layout params.
    return ViewDataBinding.<LayoutRecyclerAddSignupBinding>inflateInternal(inflater, R.layout.layout_recycler_add_signup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerAddSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerAddSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerAddSignupBinding>inflateInternal(inflater, R.layout.layout_recycler_add_signup, null, false, component);
  }

  public static LayoutRecyclerAddSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerAddSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards to ViewDataBinding.bind with this layout's id and narrows the returned
    // ViewDataBinding to this type.
    return (LayoutRecyclerAddSignupBinding)bind(component, view, R.layout.layout_recycler_add_signup);
  }
}
