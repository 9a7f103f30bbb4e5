/*
 * Gives typed access to the ten views of the activity_search layout through the data binding
 * library. Each public final field is one view, assigned once by the protected constructor from a
 * subclass. The static inflate and bind methods create instances through ViewDataBinding for
 * R.layout.activity_search.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The subclass fills this field with the layout's root view (slot 0), not with a child.
   */
  @NonNull
  public final RelativeLayout llBottomSheet;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoResult;

  /**
   * The subclass passes 0 for _localFieldCount because it tracks no observable fields. Parameters
   * come in field order, so changing a view means editing this signature, the assignments and the
   * subclass call together.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivCancel, ImageView ivSearch, RelativeLayout llBottomSheet,
      RelativeLayout llSearch, LinearLayout llToolbar, RelativeLayout rlNoData,
      RecyclerView rvContainer, TextView tvCancel, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.llBottomSheet = llBottomSheet;
    this.llSearch = llSearch;
    this.llToolbar = llToolbar;
    this.rlNoData = rlNoData;
    this.rvContainer = rvContainer;
    this.tvCancel = tvCancel;
    this.tvNoResult = tvNoResult;
  }

  /**
   * Uses the default component. With a null root, LayoutInflater ignores attachToRoot and returns
   * an unattached view.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds binding.getRoot() itself.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Wraps an already-inflated activity_search hierarchy instead of inflating one.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id selects
    // this class.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
