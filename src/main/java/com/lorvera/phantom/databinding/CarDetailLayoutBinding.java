/*
 * Declares the bindings for the car_detail_layout layout: final fields for the views with ids,
 * plus four LikeBarBinding fields for nested like_bar layouts. Static inflate and bind factories
 * fall back to DataBindingUtil's default component and call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.car_detail_layout. A subclass builds the instance and passes
 * the views and nested bindings in the constructor's parameter order.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class CarDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnKiss;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivSnapchat;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutModifyProfile;

  @NonNull
  public final LinearLayout layoutSubscribe;

  /**
   * Holds a nested binding for an included like_bar, not a view. Its views are reached through
   * this object, and the subclass registers it as a contained binding.
   */
  @NonNull
  public final LikeBarBinding kissEww;

  @NonNull
  public final LikeBarBinding kissPoo;

  @NonNull
  public final LikeBarBinding kissWow;

  @NonNull
  public final LikeBarBinding kissYum;

  /**
   * This field is filled from the constructor parameter named tvPull.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final View newInvisibleView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvSubscribeUnsubscribe;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  /**
   * The parameter order differs from the field order: the four LikeBarBinding arguments come right
   * after ivSnapchat and before layoutContact. Callers must follow this order.
   */
  protected CarDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnKiss, ImageView ivFacebook, ImageView ivFollow, ImageView ivInstagram,
      ImageView ivSnapchat, LikeBarBinding kissEww, LikeBarBinding kissPoo,
      LikeBarBinding kissWow, LikeBarBinding kissYum, LinearLayout layoutContact,
      LinearLayout layoutModifyProfile, LinearLayout layoutSubscribe, TextView tvPull,
      View newInvisibleView, TextView textView3, TextView tvSubscribeUnsubscribe, View view0,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKiss = btnKiss;
    this.ivFacebook = ivFacebook;
    this.ivFollow = ivFollow;
    this.ivInstagram = ivInstagram;
    this.ivSnapchat = ivSnapchat;
    this.kissEww = kissEww;
    this.kissPoo = kissPoo;
    this.kissWow = kissWow;
    this.kissYum = kissYum;
    this.layoutContact = layoutContact;
    this.layoutModifyProfile = layoutModifyProfile;
    this.layoutSubscribe = layoutSubscribe;
    // Links the tvPull argument to the field named message.
    this.message = tvPull;
    this.newInvisibleView = newInvisibleView;
    this.textView3 = textView3;
    this.tvSubscribeUnsubscribe = tvSubscribeUnsubscribe;
    this.view0 = view0;
    this.view1 = view1;
  }

  @NonNull
  public static CarDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static CarDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates car_detail_layout under root, attaching only when attachToRoot is true, and returns
    // the binding for that layout id.
    return ViewDataBinding.<CarDetailLayoutBinding>inflateInternal(inflater, R.layout.car_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CarDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static CarDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<CarDetailLayoutBinding>inflateInternal(inflater, R.layout.car_detail_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static CarDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static CarDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from car_detail_layout, because the base bind looks
    // up the binding by that layout id.
    return (CarDetailLayoutBinding)bind(component, view, R.layout.car_detail_layout);
  }
}
