/*
 * Exposes the seven identified views of the fragment_radar layout as typed final fields and offers
 * static factories to inflate the layout or wrap an existing view of it. The overloads without a
 * component supply DataBindingUtil's default and delegate to those that take one. Those overloads
 * call ViewDataBinding's inflateInternal or bind with R.layout.fragment_radar. The concrete
 * subclass finds the views and passes them to the protected constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvera.phantom.R;

/**
 * Holds the views of fragment_radar.
 */
public abstract class FragmentRadarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final ConstraintLayout clPremium;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llNoUsers;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Like the other fields, set once in the constructor and never reassigned.
   */
  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final SwipeRefreshLayout srlRadar;

  /**
   * Parameters are in alphabetical field order, so the subclass must pass views by position.
   * btnPremium comes first even though its id takes the highest slot, 7, in the subclass's table.
   */
  protected FragmentRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPremium, ConstraintLayout clPremium, ImageView ivDot, LinearLayout llNoUsers,
      RecyclerView recyclerList, RelativeLayout rlFilter, SwipeRefreshLayout srlRadar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPremium = btnPremium;
    this.clPremium = clPremium;
    this.ivDot = ivDot;
    this.llNoUsers = llNoUsers;
    this.recyclerList = recyclerList;
    this.rlFilter = rlFilter;
    this.srlRadar = srlRadar;
  }

  /**
   * Uses DataBindingUtil's default component; the overload that takes a component is marked
   * deprecated.
   */
  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRadarBinding>inflateInternal(inflater, R.layout.fragment_radar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root.
    return ViewDataBinding.<FragmentRadarBinding>inflateInternal(inflater, R.layout.fragment_radar, null, false, component);
  }

  public static FragmentRadarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding that ViewDataBinding.bind returns to this layout's class.
    return (FragmentRadarBinding)bind(component, view, R.layout.fragment_radar);
  }
}
