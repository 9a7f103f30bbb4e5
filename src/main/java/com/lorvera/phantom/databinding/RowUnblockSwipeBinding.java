/*
 * Exposes eight views of the row_unblock_swipe layout, including a SwipeRevealLayout, as public
 * final fields. Factory methods either inflate R.layout.row_unblock_swipe or wrap a view that
 * already has that layout. Each one ends in a library call that builds the concrete subclass, and
 * that subclass calls the protected constructor with the located views. Only the deprecated
 * overloads let a caller choose the binding component; the rest use the default one.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public abstract class RowUnblockSwipeBinding extends ViewDataBinding {
  @NonNull
  public final TextView carNum;

  @NonNull
  public final FrameLayout flSecondary;

  @NonNull
  public final ImageView ivCarRef;

  @NonNull
  public final ConstraintLayout rowClick;

  @NonNull
  public final ConstraintLayout rowClick1;

  @NonNull
  public final FrameLayout rowClickFram;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvRemove;

  /**
   * Eight views arrive sorted by field name. rowClick receives the layout root, while rowClick1
   * and rowClickFram are views inside it.
   */
  protected RowUnblockSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carNum, FrameLayout flSecondary, ImageView ivCarRef, ConstraintLayout rowClick,
      ConstraintLayout rowClick1, FrameLayout rowClickFram, SwipeRevealLayout swipeLayout,
      TextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNum = carNum;
    this.flSecondary = flSecondary;
    this.ivCarRef = ivCarRef;
    this.rowClick = rowClick;
    this.rowClick1 = rowClick1;
    this.rowClickFram = rowClickFram;
    this.swipeLayout = swipeLayout;
    this.tvRemove = tvRemove;
  }

  @NonNull
  public static RowUnblockSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnblockSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUnblockSwipeBinding>inflateInternal(inflater, R.layout.row_unblock_swipe, root, attachToRoot, component);
  }

  @NonNull
  public static RowUnblockSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnblockSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is returned unattached, with no parent against which to resolve its root layout
    // params.
    return ViewDataBinding.<RowUnblockSwipeBinding>inflateInternal(inflater, R.layout.row_unblock_swipe, null, false, component);
  }

  public static RowUnblockSwipeBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below assumes the view came from
    // row_unblock_swipe.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUnblockSwipeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowUnblockSwipeBinding)bind(component, view, R.layout.row_unblock_swipe);
  }
}
