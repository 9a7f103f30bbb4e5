/*
 * Declares the location-permission layout's three TextViews and the static ways to obtain a
 * binding for them. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to deprecated twins. Those twins call ViewDataBinding with
 * R.layout.activity_location_permission, and the library constructs the concrete subclass, which
 * stores the views through the protected constructor.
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
 * Holds the views of activity_location_permission.
 */
public abstract class ActivityLocationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAuthorizeLocation;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvMessageOne;

  protected ActivityLocationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAuthorizeLocation, TextView tvLater, TextView tvMessageOne) {
    // The local field count goes to ViewDataBinding, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthorizeLocation = tvAuthorizeLocation;
    this.tvLater = tvLater;
    this.tvMessageOne = tvMessageOne;
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This entry point only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is inflated in either case and joins root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLocationPermissionBinding>inflateInternal(inflater, R.layout.activity_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and returned detached.
    return ViewDataBinding.<ActivityLocationPermissionBinding>inflateInternal(inflater, R.layout.activity_location_permission, null, false, component);
  }

  public static ActivityLocationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_location_permission.
    return (ActivityLocationPermissionBinding)bind(component, view, R.layout.activity_location_permission);
  }
}
