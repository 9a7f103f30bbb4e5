/*
 * Exposes the root ConstraintLayout and the title TextView of the filter_chaine_list_item layout
 * and creates bindings for it. The four inflate overloads end in inflateInternal with this layout
 * id, and the two bind overloads in the base bind. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

/**
 * Holds the views of filter_chaine_list_item.
 */
public abstract class FilterChaineListItemBinding extends ViewDataBinding {
  /**
   * In the shown subclass this is slot 0, the root view itself.
   */
  @NonNull
  public final ConstraintLayout clRowMain;

  @NonNull
  public final TextView tvListTitle;

  /**
   * Only stores the two views; mapping and casting happen in the subclass before this runs.
   */
  protected FilterChaineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRowMain, TextView tvListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRowMain = clRowMain;
    this.tvListTitle = tvListTitle;
  }

  /**
   * With attachToRoot false the row takes root's layout params but is not added to it.
   */
  @NonNull
  public static FilterChaineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterChaineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterChaineListItemBinding>inflateInternal(inflater, R.layout.filter_chaine_list_item, root, attachToRoot, component);
  }

  /**
   * No parent: the row is inflated without container layout params.
   */
  @NonNull
  public static FilterChaineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterChaineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilterChaineListItemBinding>inflateInternal(inflater, R.layout.filter_chaine_list_item, null, false, component);
  }

  /**
   * For a view already inflated from filter_chaine_list_item.
   */
  public static FilterChaineListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterChaineListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterChaineListItemBinding)bind(component, view, R.layout.filter_chaine_list_item);
  }
}
