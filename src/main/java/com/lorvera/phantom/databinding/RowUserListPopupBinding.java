/*
 * Wraps the row_user_list_popup layout: a ConstraintLayout root, a circular image view, a
 * LinearLayout and three AppCompatTextView fields. The static factories either inflate
 * R.layout.row_user_list_popup or bind an existing view. Either way the library builds the
 * concrete subclass, which passes the found views to the protected constructor, and from then on
 * the fields never change.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowUserListPopupBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final ConstraintLayout rlRow;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvLastName;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Parameter order follows field names alphabetically, so rlRow, the root, sits third, between
   * llUserName and tvFirstName.
   */
  protected RowUserListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civUser, LinearLayout llUserName, ConstraintLayout rlRow,
      AppCompatTextView tvFirstName, AppCompatTextView tvLastName, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUser = civUser;
    this.llUserName = llUserName;
    this.rlRow = rlRow;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowUserListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the default binding component. When root is
    // non-null but attachToRoot is false, root only shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserListPopupBinding>inflateInternal(inflater, R.layout.row_user_list_popup, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowUserListPopupBinding>inflateInternal(inflater, R.layout.row_user_list_popup, null, false, component);
  }

  public static RowUserListPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserListPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view's layout is row_user_list_popup. The component argument is handed
    // through as given, null included.
    return (RowUserListPopupBinding)bind(component, view, R.layout.row_user_list_popup);
  }
}
