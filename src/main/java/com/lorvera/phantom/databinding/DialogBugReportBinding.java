/*
 * Abstract binding for the dialog_bug_report layout that exposes the message input field and its
 * wrapping TextInputLayout as final public fields. Callers get an instance from an inflate
 * overload, which builds a new view tree from the layout, or from bind, which wraps a tree that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogBugReportBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText textInputEdtMsg;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Subclasses pass the view instances they found in the inflated tree, and _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected DialogBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInputEdtMsg, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputEdtMsg = textInputEdtMsg;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public static DialogBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return ViewDataBinding.<DialogBugReportBinding>inflateInternal(inflater, R.layout.dialog_bug_report, parent, attachToParent, component);
  }

  @NonNull
  public static DialogBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogBugReportBinding>inflateInternal(inflater, R.layout.dialog_bug_report, null, false, component);
  }

  public static DialogBugReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBugReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_bug_report.
    return (DialogBugReportBinding)bind(component, view, R.layout.dialog_bug_report);
  }
}
