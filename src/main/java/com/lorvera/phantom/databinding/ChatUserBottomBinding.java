/*
 * Creates or attaches the binding for a layout that exposes no view fields, leaving the root as
 * the only view a caller gets. Each inflate and bind overload that omits the component passes
 * DataBindingUtil's default, and all of them end with the same layout id.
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
 * Binding for chat_user_bottom. The layout exposes no views.
 */
public abstract class ChatUserBottomBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count reach ViewDataBinding; the subclass in this
   * package passes a count of 0.
   */
  protected ChatUserBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatUserBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatUserBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatUserBottomBinding>inflateInternal(inflater, R.layout.chat_user_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ChatUserBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatUserBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller receives a detached root to add itself.
    return ViewDataBinding.<ChatUserBottomBinding>inflateInternal(inflater, R.layout.chat_user_bottom, null, false, component);
  }

  public static ChatUserBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatUserBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatUserBottomBinding)bind(component, view, R.layout.chat_user_bottom);
  }
}
