/*
 * Typed access to the ten views of fragment_home that carry ids, held in public final fields, plus
 * the static factories that produce the binding. Inflating goes through four overloads that end in
 * inflateInternal with this layout id; binding an existing view goes through the base bind with
 * the same id. Where no component is given, DataBindingUtil.getDefaultComponent() is used, and the
 * overloads that take a component are deprecated.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Holder for fragment_home: the user search box and its result list, the language filter strip,
 * the new-post bar and the feed with its pull to refresh.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llAddPost;

  @NonNull
  public final LinearLayout llNoPost;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final RecyclerView rvSearchUser;

  /**
   * In the shown subclass this is slot 6, just before the feed list rvHome in slot 7.
   */
  @NonNull
  public final SwipeRefreshLayout srlHome;

  /**
   * Slot 10, the last id in layout order.
   */
  @NonNull
  public final TextView tvNewPostCount;

  /**
   * Stores the views in the order the subclass passes them, which is alphabetical by field and not
   * layout order; for example etSearch comes from slot 1 but ivCamera from slot 5.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivCamera, ImageView ivClearSearch, LinearLayout llAddPost,
      LinearLayout llNoPost, RecyclerView rvHome, RecyclerView rvLanguage,
      RecyclerView rvSearchUser, SwipeRefreshLayout srlHome, TextView tvNewPostCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivCamera = ivCamera;
    this.ivClearSearch = ivClearSearch;
    this.llAddPost = llAddPost;
    this.llNoPost = llNoPost;
    this.rvHome = rvHome;
    this.rvLanguage = rvLanguage;
    this.rvSearchUser = rvSearchUser;
    this.srlHome = srlHome;
    this.tvNewPostCount = tvNewPostCount;
  }

  /**
   * attachToRoot false leaves the root detached but with root's layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_home; the layout id passed to the base selects which
   * binding to create.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
