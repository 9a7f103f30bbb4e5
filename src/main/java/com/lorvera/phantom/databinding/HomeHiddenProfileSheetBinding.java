/*
 * Binds the home_hidden_profile_sheet layout, which adds no view fields, and offers static
 * factories to inflate that layout or wrap an already inflated view. The overloads without a
 * component supply DataBindingUtil's default and delegate to the ones that take it. Those call
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. Callers reach the
 * content only through the root view from getRoot.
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
 * Binding for home_hidden_profile_sheet. The layout exposes no views.
 */
public abstract class HomeHiddenProfileSheetBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes a local field count of 0.
   */
  protected HomeHiddenProfileSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeHiddenProfileSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHiddenProfileSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHiddenProfileSheetBinding>inflateInternal(inflater, R.layout.home_hidden_profile_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHiddenProfileSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHiddenProfileSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the root to a container.
    return ViewDataBinding.<HomeHiddenProfileSheetBinding>inflateInternal(inflater, R.layout.home_hidden_profile_sheet, null, false, component);
  }

  public static HomeHiddenProfileSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHiddenProfileSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base type returned by ViewDataBinding.bind to this class.
    return (HomeHiddenProfileSheetBinding)bind(component, view, R.layout.home_hidden_profile_sheet);
  }
}
