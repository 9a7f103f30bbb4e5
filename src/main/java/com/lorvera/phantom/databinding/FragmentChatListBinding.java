/*
 * Typed handle for fragment_chat_list, holding the empty-state container, the list and the refresh
 * wrapper, plus the static ways to obtain one. Every inflate overload reaches inflateInternal with
 * this layout id and every bind overload the base bind. DataBindingUtil.getDefaultComponent() is
 * filled in when no component is given; the deprecated forms take the component explicitly.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvera.phantom.R;

/**
 * Holder for fragment_chat_list: the conversation list with its pull to refresh, and the empty
 * state.
 */
public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoChat;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout srlChatList;

  /**
   * The subclass passes the three views from its slot array in the order llNoChat, rvChatList,
   * srlChatList, which is slots 3, 2 and 1.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoChat, RecyclerView rvChatList, SwipeRefreshLayout srlChatList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoChat = llNoChat;
    this.rvChatList = rvChatList;
    this.srlChatList = srlChatList;
  }

  /**
   * With attachToRoot true the result's root is added to root; in both cases root supplies layout
   * params.
   */
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, without a parent.
   */
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_chat_list, because the layout id picks the
   * binding.
   */
  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
