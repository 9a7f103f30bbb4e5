/*
 * Exposes the seven identified views of the fragment_notification layout as typed final fields and
 * offers static factories to inflate the layout or wrap an existing view of it. Overloads without
 * a component supply DataBindingUtil's default and delegate to those that take one. Those
 * overloads pass R.layout.fragment_notification to ViewDataBinding's inflateInternal or bind. The
 * concrete subclass finds the views and passes them to the protected constructor in a fixed
 * parameter order.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvera.phantom.R;

/**
 * Holds the views of fragment_notification.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and never changes afterwards.
   */
  @NonNull
  public final LinearLayout llNoNotification;

  @NonNull
  public final LinearLayout llUsersList;

  @NonNull
  public final RecyclerView rvNotificationDate;

  @NonNull
  public final RecyclerView rvNotificationUsers;

  @NonNull
  public final SwipeRefreshLayout srlNotification;

  @NonNull
  public final TextView tvCountNotification;

  @NonNull
  public final TextView tvUserListTitle;

  /**
   * Parameters run alphabetically by field name, not by id slot. The subclass must therefore pass
   * each view in exactly this position. For example, llNoNotification comes first even though the
   * subclass maps its id to the last slot, 7.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoNotification, LinearLayout llUsersList, RecyclerView rvNotificationDate,
      RecyclerView rvNotificationUsers, SwipeRefreshLayout srlNotification,
      TextView tvCountNotification, TextView tvUserListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoNotification = llNoNotification;
    this.llUsersList = llUsersList;
    this.rvNotificationDate = rvNotificationDate;
    this.rvNotificationUsers = rvNotificationUsers;
    this.srlNotification = srlNotification;
    this.tvCountNotification = tvCountNotification;
    this.tvUserListTitle = tvUserListTitle;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
