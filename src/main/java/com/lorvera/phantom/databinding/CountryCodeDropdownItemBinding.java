/*
 * Gives typed access to the code and flag text views of one dropdown item layout and the static
 * ways to create or attach that binding. The overloads that leave out the component pass
 * DataBindingUtil's default one. All overloads end in inflateInternal or bind with the same layout
 * id.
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
 * Holds the views of country_code_dropdown_item.
 */
public abstract class CountryCodeDropdownItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryFlags;

  /**
   * The code view comes before the flag view here, the reverse of their slot numbers in the
   * subclass in this package.
   */
  protected CountryCodeDropdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCountryCode, TextView tvCountryFlags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountryCode = tvCountryCode;
    this.tvCountryFlags = tvCountryFlags;
  }

  @NonNull
  public static CountryCodeDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryCodeDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountryCodeDropdownItemBinding>inflateInternal(inflater, R.layout.country_code_dropdown_item, root, attachToRoot, component);
  }

  @NonNull
  public static CountryCodeDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryCodeDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the item root comes back detached for the caller to
    // attach.
    return ViewDataBinding.<CountryCodeDropdownItemBinding>inflateInternal(inflater, R.layout.country_code_dropdown_item, null, false, component);
  }

  public static CountryCodeDropdownItemBinding bind(@NonNull View view) {
    // Uses the default component so a view inflated elsewhere reaches the deprecated bind with the
    // same layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryCodeDropdownItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountryCodeDropdownItemBinding)bind(component, view, R.layout.country_code_dropdown_item);
  }
}
