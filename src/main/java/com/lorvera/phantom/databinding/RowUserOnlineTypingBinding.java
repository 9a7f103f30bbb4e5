/*
 * Gives typed access to five views of the row_user_online_typing layout: a ConstraintLayout root,
 * a circular image view, a LinearLayout and two text views. Instances come from the inflate
 * overloads, which create the tree from R.layout.row_user_online_typing, or from bind on an
 * existing view. In both cases the concrete subclass supplies the views to the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to their deprecated counterparts.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowUserOnlineTypingBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civUserOnline;

  @NonNull
  public final ConstraintLayout clUserOnlineTyping;

  @NonNull
  public final LinearLayout llUserTyping;

  @NonNull
  public final TextView tvTypingOne;

  @NonNull
  public final TextView tvTypingTwo;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected RowUserOnlineTypingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civUserOnline, ConstraintLayout clUserOnlineTyping, LinearLayout llUserTyping,
      TextView tvTypingOne, TextView tvTypingTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserOnline = civUserOnline;
    this.clUserOnlineTyping = clUserOnlineTyping;
    this.llUserTyping = llUserTyping;
    this.tvTypingOne = tvTypingOne;
    this.tvTypingTwo = tvTypingTwo;
  }

  @NonNull
  public static RowUserOnlineTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserOnlineTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserOnlineTypingBinding>inflateInternal(inflater, R.layout.row_user_online_typing, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserOnlineTypingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserOnlineTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowUserOnlineTypingBinding>inflateInternal(inflater, R.layout.row_user_online_typing, null, false, component);
  }

  public static RowUserOnlineTypingBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of creating one; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserOnlineTypingBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowUserOnlineTypingBinding)bind(component, view, R.layout.row_user_online_typing);
  }
}
