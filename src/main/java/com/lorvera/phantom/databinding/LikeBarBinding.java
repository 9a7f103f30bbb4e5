/*
 * Factory methods for LikeBarBinding. Two of them inflate the like_bar layout, one with a parent
 * and one without, and one binds an existing view of that layout; each is also offered in a form
 * that takes a binding component. The forms without a component pass
 * DataBindingUtil.getDefaultComponent to the matching form with one.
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
 * Binding for like_bar. The layout exposes no views.
 */
public abstract class LikeBarBinding extends ViewDataBinding {
  /**
   * The local field count sets how many observable fields ViewDataBinding tracks;
   * LikeBarBindingImpl passes 0.
   */
  protected LikeBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LikeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LikeBarBinding>inflateInternal(inflater, R.layout.like_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LikeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<LikeBarBinding>inflateInternal(inflater, R.layout.like_bar, null, false, component);
  }

  public static LikeBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikeBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowed from ViewDataBinding, the type that bind returns.
    return (LikeBarBinding)bind(component, view, R.layout.like_bar);
  }
}
