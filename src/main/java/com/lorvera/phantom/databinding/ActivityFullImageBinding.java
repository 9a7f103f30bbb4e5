/*
 * Declares the full-image layout's three views and the static ways to obtain a binding for them.
 * Each inflate or bind overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its deprecated twin. The twin calls into ViewDataBinding with
 * R.layout.activity_full_image, and the library then builds the matching concrete subclass, whose
 * constructor stores the views through the protected constructor here.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvera.phantom.R;

/**
 * Holds the views of activity_full_image, the full-screen image sheet: the pager, its page
 * indicator and the close button.
 */
public abstract class ActivityFullImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlImageIndicator;

  @NonNull
  public final ViewPager vpImages;

  protected ActivityFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TabLayout tlImageIndicator, ViewPager vpImages) {
    // The local field count passes through to ViewDataBinding. The subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tlImageIndicator = tlImageIndicator;
    this.vpImages = vpImages;
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root when one is given, and adds the tree to root only if attachToRoot is
    // true. The returned binding holds the new views.
    return ViewDataBinding.<ActivityFullImageBinding>inflateInternal(inflater, R.layout.activity_full_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout attributes have nothing to resolve against, and the
    // view comes back detached.
    return ViewDataBinding.<ActivityFullImageBinding>inflateInternal(inflater, R.layout.activity_full_image, null, false, component);
  }

  public static ActivityFullImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view. The cast holds only if that view came from
    // activity_full_image.
    return (ActivityFullImageBinding)bind(component, view, R.layout.activity_full_image);
  }
}
