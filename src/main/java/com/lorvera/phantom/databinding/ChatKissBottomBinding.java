/*
 * Declares the bindings for the chat_kiss_bottom layout: a pill view and four text views held as
 * final fields. Its inflate and bind factories fall back to DataBindingUtil's default component
 * and call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.chat_kiss_bottom.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public abstract class ChatKissBottomBinding extends ViewDataBinding {
  @NonNull
  public final View pillView;

  @NonNull
  public final TextView tvSendEww;

  @NonNull
  public final TextView tvSendPoo;

  @NonNull
  public final TextView tvSendWow;

  @NonNull
  public final TextView tvSendYum;

  /**
   * Subclasses pass the views in this order; the base constructor runs first, then each field is
   * set once.
   */
  protected ChatKissBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View pillView, TextView tvSendEww, TextView tvSendPoo, TextView tvSendWow, TextView tvSendYum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pillView = pillView;
    this.tvSendEww = tvSendEww;
    this.tvSendPoo = tvSendPoo;
    this.tvSendWow = tvSendWow;
    this.tvSendYum = tvSendYum;
  }

  @NonNull
  public static ChatKissBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ChatKissBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates chat_kiss_bottom under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ChatKissBottomBinding>inflateInternal(inflater, R.layout.chat_kiss_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ChatKissBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ChatKissBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ChatKissBottomBinding>inflateInternal(inflater, R.layout.chat_kiss_bottom, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ChatKissBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ChatKissBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from chat_kiss_bottom, the layout id passed to the
    // base bind.
    return (ChatKissBottomBinding)bind(component, view, R.layout.chat_kiss_bottom);
  }
}
