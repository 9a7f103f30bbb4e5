/*
 * Abstract binding for the dialog_rate_app layout that exposes its star rating bar as a final
 * public field. The inflate overloads build a view tree from the layout and return a binding, and
 * bind wraps a tree that is already inflated. The forms without a component argument fall back to
 * DataBindingUtil's default component.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public abstract class DialogRateAppBinding extends ViewDataBinding {
  @NonNull
  public final SimpleRatingBar srbStars;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and the rating bar comes from the
   * subclass's view lookup.
   */
  protected DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleRatingBar srbStars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srbStars = srbStars;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, parent, attachToParent, component);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, null, false, component);
  }

  public static DialogRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateAppBinding)bind(component, view, R.layout.dialog_rate_app);
  }
}
