/*
 * Binds the home_post_sort_list_new layout, which adds no view fields, and provides static
 * factories that inflate it or wrap an existing view inflated from it. Overloads without a
 * component take DataBindingUtil's default and delegate to those that accept one. Those pass
 * R.layout.home_post_sort_list_new to ViewDataBinding's inflateInternal or bind. Anything inside
 * is reached through the root view.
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
 * Binding for home_post_sort_list_new. The layout exposes no views.
 */
public abstract class HomePostSortListNewBinding extends ViewDataBinding {
  /**
   * Forwards everything to ViewDataBinding; there are no views to store.
   */
  protected HomePostSortListNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomePostSortListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePostSortListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the given parent during inflation.
    return ViewDataBinding.<HomePostSortListNewBinding>inflateInternal(inflater, R.layout.home_post_sort_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static HomePostSortListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePostSortListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomePostSortListNewBinding>inflateInternal(inflater, R.layout.home_post_sort_list_new, null, false, component);
  }

  public static HomePostSortListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePostSortListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (HomePostSortListNewBinding)bind(component, view, R.layout.home_post_sort_list_new);
  }
}
