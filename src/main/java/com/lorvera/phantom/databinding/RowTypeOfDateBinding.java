/*
 * Holds typed references to seven views of the row_type_of_date layout: a RelativeLayout, a
 * LinearLayout and five text views. Callers get an instance from an inflate overload, which
 * creates the views from R.layout.row_type_of_date, or from bind, which wraps an existing view.
 * Both routes end in the concrete subclass, which supplies the views to the constructor. The forms
 * that take no component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class RowTypeOfDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivCard;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final RelativeLayout shadowView2;

  @NonNull
  public final TextView tvAfterCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCoutSymbol;

  @NonNull
  public final TextView tvDate;

  /**
   * Arguments arrive sorted by field name, not by layout position. The subclass must pass each
   * view in the matching position; because five of them are TextView, a swap among those would
   * compile and run silently.
   */
  protected RowTypeOfDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivCard, TextView percentage, RelativeLayout shadowView2, TextView tvAfterCount,
      TextView tvCount, TextView tvCoutSymbol, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
    this.percentage = percentage;
    this.shadowView2 = shadowView2;
    this.tvAfterCount = tvAfterCount;
    this.tvCount = tvCount;
    this.tvCoutSymbol = tvCoutSymbol;
    this.tvDate = tvDate;
  }

  @NonNull
  public static RowTypeOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTypeOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTypeOfDateBinding>inflateInternal(inflater, R.layout.row_type_of_date, root, attachToRoot, component);
  }

  @NonNull
  public static RowTypeOfDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTypeOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, so the row comes back detached and its root
    // layout_ attributes are not resolved against any container.
    return ViewDataBinding.<RowTypeOfDateBinding>inflateInternal(inflater, R.layout.row_type_of_date, null, false, component);
  }

  public static RowTypeOfDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTypeOfDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowTypeOfDateBinding)bind(component, view, R.layout.row_type_of_date);
  }
}
