/*
 * Declares the language-setting layout's back ImageView, language RecyclerView and SwitchCompat,
 * plus the static ways to obtain a binding. Overloads without a component argument pass
 * DataBindingUtil's default component to deprecated twins. Those twins call ViewDataBinding with
 * R.layout.activity_language_setting, and the library builds the concrete subclass, whose
 * constructor fills these fields through the protected one.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;

/**
 * Holds the views of activity_language_setting.
 */
public abstract class ActivityLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final SwitchCompat switchAllLanguage;

  protected ActivityLanguageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvLanguages,
      SwitchCompat switchAllLanguage) {
    // The base class receives the local field count, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvLanguages = rvLanguages;
    this.switchAllLanguage = switchAllLanguage;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This entry point only adds the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true. The layout is inflated either way.
    return ViewDataBinding.<ActivityLanguageSettingBinding>inflateInternal(inflater, R.layout.activity_language_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout with no parent, returned detached.
    return ViewDataBinding.<ActivityLanguageSettingBinding>inflateInternal(inflater, R.layout.activity_language_setting, null, false, component);
  }

  public static ActivityLanguageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_language_setting for this cast to fit.
    return (ActivityLanguageSettingBinding)bind(component, view, R.layout.activity_language_setting);
  }
}
