/*
 * Base type for the layout_new_post_filter binding, with static factories that either inflate that
 * layout or wrap a view already inflated from it. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_new_post_filter,
 * and fills in DataBindingUtil.getDefaultComponent when the caller passes no component.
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
 * Binding for layout_new_post_filter. The layout exposes no views.
 */
public abstract class LayoutNewPostFilterBinding extends ViewDataBinding {
  /**
   * localFieldCount tells ViewDataBinding how many observable fields to watch;
   * LayoutNewPostFilterBindingImpl passes 0.
   */
  protected LayoutNewPostFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNewPostFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewPostFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewPostFilterBinding>inflateInternal(inflater, R.layout.layout_new_post_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewPostFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewPostFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and LayoutInflater
    // does not apply its layout_ attributes as layout params, so the caller places it in a parent.
    return ViewDataBinding.<LayoutNewPostFilterBinding>inflateInternal(inflater, R.layout.layout_new_post_filter, null, false, component);
  }

  public static LayoutNewPostFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewPostFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast.
    return (LayoutNewPostFilterBinding)bind(component, view, R.layout.layout_new_post_filter);
  }
}
