/*
 * Gives typed access to the single text view of the row_top_tags layout, either by inflating that
 * layout or by wrapping a view inflated elsewhere. Every inflate and bind overload ends in one of
 * two library entry points, inflateInternal or the protected static bind, always with
 * R.layout.row_top_tags. The concrete subclass then supplies the found view to the constructor.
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

public abstract class RowTopTagsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  /**
   * Takes the view the subclass already located and keeps it in a final field, so tvTag never
   * changes for the life of the binding.
   */
  protected RowTopTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static RowTopTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root at once; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTopTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTopTagsBinding>inflateInternal(inflater, R.layout.row_top_tags, root, attachToRoot, component);
  }

  @NonNull
  public static RowTopTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTopTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTopTagsBinding>inflateInternal(inflater, R.layout.row_top_tags, null, false, component);
  }

  public static RowTopTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTopTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowTopTagsBinding)bind(component, view, R.layout.row_top_tags);
  }
}
