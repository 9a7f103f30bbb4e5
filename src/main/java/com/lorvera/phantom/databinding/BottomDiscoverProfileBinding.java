/*
 * Gives typed access to the text view and button of one layout, and offers the ways to create or
 * attach that binding. Every inflate overload ends in inflateInternal with the same layout id.
 * Each overload that omits the component fills in DataBindingUtil's default one, and bind does the
 * same for a view that already exists.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

/**
 * Holds the views of bottom_discover_profile.
 */
public abstract class BottomDiscoverProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final Button btnFollow;

  /**
   * The fields are final, so a subclass must pass both views here; the subclass in this package
   * passes the views it found by id, text view first.
   */
  protected BottomDiscoverProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText, Button btnFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.btnFollow = btnFollow;
  }

  @NonNull
  public static BottomDiscoverProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDiscoverProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomDiscoverProfileBinding>inflateInternal(inflater, R.layout.bottom_discover_profile, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDiscoverProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDiscoverProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any view group, and
    // the caller must add it.
    return ViewDataBinding.<BottomDiscoverProfileBinding>inflateInternal(inflater, R.layout.bottom_discover_profile, null, false, component);
  }

  public static BottomDiscoverProfileBinding bind(@NonNull View view) {
    // Supplies the default component so callers without one reach the same bind path as the
    // deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDiscoverProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomDiscoverProfileBinding)bind(component, view, R.layout.bottom_discover_profile);
  }
}
