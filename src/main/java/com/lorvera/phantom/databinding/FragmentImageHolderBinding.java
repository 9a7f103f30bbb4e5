/*
 * Exposes the one ImageView of the fragment_image_holder layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. The shorter inflate
 * overloads fill in DataBindingUtil's default component and delegate to the longer ones, which
 * pass the layout resource to ViewDataBinding.inflateInternal. The bind overloads follow the same
 * pattern with an existing view. A concrete subclass hands the view it finds to the protected
 * constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

/**
 * Holds the views of fragment_image_holder.
 */
public abstract class FragmentImageHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Called by the concrete subclass after it has located the view; the local field count goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentImageHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static FragmentImageHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageHolderBinding>inflateInternal(inflater, R.layout.fragment_image_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentImageHolderBinding>inflateInternal(inflater, R.layout.fragment_image_holder, null, false, component);
  }

  public static FragmentImageHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageHolderBinding)bind(component, view, R.layout.fragment_image_holder);
  }
}
