/*
 * Exposes the ZoomImageView of the fragment_image_zoom_holder layout, typed as the app's custom
 * class rather than a plain ImageView. It offers static factories to inflate the layout or wrap an
 * already inflated view. Overloads without a component use DataBindingUtil's default and delegate
 * to the ones that take it, which call ViewDataBinding.inflateInternal or bind with this layout's
 * resource id. The concrete subclass passes the located view to the protected constructor.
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
import com.lorvera.phantom.custom.ZoomImageView;

/**
 * Holds the views of fragment_image_zoom_holder.
 */
public abstract class FragmentImageZoomHolderBinding extends ViewDataBinding {
  /**
   * Typed as ZoomImageView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final ZoomImageView imageView;

  protected FragmentImageZoomHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZoomImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static FragmentImageZoomHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageZoomHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageZoomHolderBinding>inflateInternal(inflater, R.layout.fragment_image_zoom_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageZoomHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageZoomHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageZoomHolderBinding>inflateInternal(inflater, R.layout.fragment_image_zoom_holder, null, false, component);
  }

  public static FragmentImageZoomHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageZoomHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this layout's
    // class.
    return (FragmentImageZoomHolderBinding)bind(component, view, R.layout.fragment_image_zoom_holder);
  }
}
