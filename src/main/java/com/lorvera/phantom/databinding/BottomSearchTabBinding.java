/*
 * Declares the bindings for the bottom_search_tab layout: one final typed reference per view with
 * an id, plus static factories. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.bottom_search_tab. A
 * concrete subclass builds the instance and supplies the views through the protected constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;
import com.google.android.material.tabs.TabLayout;

public abstract class BottomSearchTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout llBottomSheet;

  @NonNull
  public final ConstraintLayout llMainFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewImage;

  /**
   * Subclasses must pass the views in exactly this parameter order. _localFieldCount tells the
   * base class how many observable slots to allocate.
   */
  protected BottomSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatEditText edtSearch, AppCompatEditText etSearch,
      ImageView ivBack, ImageView ivClear, ImageView ivClose, ImageView ivSearch,
      FrameLayout llBottomSheet, ConstraintLayout llMainFilter, ProgressBar progressBar,
      LinearLayout search, ConstraintLayout searchLayout, TabLayout tabLayout, TextView tvCancel,
      View view1, View viewImage) {
    // The base constructor has to run first; it records the component and the root view before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and is final, so the references never change for
    // the life of the binding.
    this.container = container;
    this.edtSearch = edtSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llBottomSheet = llBottomSheet;
    this.llMainFilter = llMainFilter;
    this.progressBar = progressBar;
    this.search = search;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.view1 = view1;
    this.viewImage = viewImage;
  }

  @NonNull
  public static BottomSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static BottomSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding created for this layout id.
    return ViewDataBinding.<BottomSearchTabBinding>inflateInternal(inflater, R.layout.bottom_search_tab, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static BottomSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<BottomSearchTabBinding>inflateInternal(inflater, R.layout.bottom_search_tab, null, false, component);
  }

  public static BottomSearchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static BottomSearchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from bottom_search_tab, because the base bind resolves the
    // binding class by that layout id.
    return (BottomSearchTabBinding)bind(component, view, R.layout.bottom_search_tab);
  }
}
