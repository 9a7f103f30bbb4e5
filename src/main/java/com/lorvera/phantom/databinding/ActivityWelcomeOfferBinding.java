/*
 * Exposes the five id-bearing views of activity_welcome_offer as final fields, including a
 * ShadowLayout container. It also provides static inflate and bind entry points. Overloads without
 * a component argument pass DataBindingUtil's default component to their deprecated twins, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.activity_welcome_offer. Fields are
 * set once in the constructor and never reassigned.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gigamole.library.ShadowLayout;
import com.lorvera.phantom.R;

/**
 * Holds the views of activity_welcome_offer.
 */
public abstract class ActivityWelcomeOfferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvTermsAndPolicy;

  @NonNull
  public final TextView tvTryForFree;

  /**
   * Parameters follow field order. A subclass must pass each cast view to the matching parameter.
   */
  protected ActivityWelcomeOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCross, ShadowLayout shadowLayout, TextView tvRestorePurchases,
      TextView tvTermsAndPolicy, TextView tvTryForFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCross = ivCross;
    this.shadowLayout = shadowLayout;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvTermsAndPolicy = tvTermsAndPolicy;
    this.tvTryForFree = tvTryForFree;
  }

  @NonNull
  public static ActivityWelcomeOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and may be null.
    return ViewDataBinding.<ActivityWelcomeOfferBinding>inflateInternal(inflater, R.layout.activity_welcome_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityWelcomeOfferBinding>inflateInternal(inflater, R.layout.activity_welcome_offer, null, false, component);
  }

  public static ActivityWelcomeOfferBinding bind(@NonNull View view) {
    // Binds a view tree inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.activity_welcome_offer being this type.
    return (ActivityWelcomeOfferBinding)bind(component, view, R.layout.activity_welcome_offer);
  }
}
