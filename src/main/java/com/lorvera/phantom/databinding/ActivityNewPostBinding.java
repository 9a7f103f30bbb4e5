/*
 * Exposes the six id-bearing views of activity_new_post as final fields and offers static ways to
 * inflate that layout or bind an existing view tree to it. Each overload without a component
 * argument passes DataBindingUtil's default component on to its deprecated twin. That twin does
 * the work through ViewDataBinding.inflateInternal or bind with R.layout.activity_new_post. The
 * fields are set once in the constructor, so a binding's view references never change afterwards.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;

/**
 * Holds the views of activity_new_post.
 */
public abstract class ActivityNewPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddPost;

  @NonNull
  public final EditText etPostMessage;

  @NonNull
  public final LinearLayout llAddImages;

  @NonNull
  public final LinearLayout llAnonymusProfile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchPhantomPower;

  /**
   * Views arrive in field order, not layout order. A subclass must hand each cast view to the
   * matching parameter, or the wrong view lands in a field.
   */
  protected ActivityNewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddPost, EditText etPostMessage, LinearLayout llAddImages,
      LinearLayout llAnonymusProfile, RecyclerView recyclerView, SwitchCompat switchPhantomPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPost = btnAddPost;
    this.etPostMessage = etPostMessage;
    this.llAddImages = llAddImages;
    this.llAnonymusProfile = llAnonymusProfile;
    this.recyclerView = recyclerView;
    this.switchPhantomPower = switchPhantomPower;
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout takes its layout params from root but is not
    // added to it. Root may be null.
    return ViewDataBinding.<ActivityNewPostBinding>inflateInternal(inflater, R.layout.activity_new_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.<ActivityNewPostBinding>inflateInternal(inflater, R.layout.activity_new_post, null, false, component);
  }

  public static ActivityNewPostBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated earlier, for example by setContentView, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.activity_new_post being an
    // ActivityNewPostBinding.
    return (ActivityNewPostBinding)bind(component, view, R.layout.activity_new_post);
  }
}
