/*
 * Binds the home_language_list layout, which adds no view fields, and offers static factories that
 * inflate it or wrap a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil's default and delegate to those that take one. Those hand
 * R.layout.home_language_list to ViewDataBinding's inflateInternal or bind. Its content is reached
 * only through the root view.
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
 * Binding for home_language_list. The layout exposes no views.
 */
public abstract class HomeLanguageListBinding extends ViewDataBinding {
  protected HomeLanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the root is added to the given parent during inflation.
   */
  @NonNull
  public static HomeLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLanguageListBinding>inflateInternal(inflater, R.layout.home_language_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root.
    return ViewDataBinding.<HomeLanguageListBinding>inflateInternal(inflater, R.layout.home_language_list, null, false, component);
  }

  public static HomeLanguageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLanguageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base type that ViewDataBinding.bind returns to this class.
    return (HomeLanguageListBinding)bind(component, view, R.layout.home_language_list);
  }
}
