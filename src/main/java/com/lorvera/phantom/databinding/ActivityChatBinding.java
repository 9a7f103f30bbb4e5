/*
 * Declares the typed views of activity_chat as final public fields, filled once through the
 * constructor by a subclass that finds them in the inflated tree. The static inflate overloads
 * create the layout and its binding together, and bind wraps a view that was already inflated. The
 * variants without a component parameter pass DataBindingUtil's default component; the variants
 * with one are deprecated.
 */
package com.lorvera.phantom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for activity_chat: the partner's header (picture, name, online dot, actions), the
 * message history and the composer (photo, text, send).
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * The nine views are set once in the constructor and never reassigned.
   */
  @NonNull
  public final CircleImageView civUserImage;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvUserName;

  /**
   * The subclass passes views taken from the inflated tree. _localFieldCount is the number of
   * observed fields, and ActivityChatBindingImpl passes 0.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civUserImage, EditText etMessage, ImageView ivBack, ImageView ivCamera,
      ImageView ivMore, ImageView ivOnlineStatus, ImageView ivSend, RecyclerView rvChat,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserImage = civUserImage;
    this.etMessage = etMessage;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivMore = ivMore;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivSend = ivSend;
    this.rvChat = rvChat;
    this.tvUserName = tvUserName;
  }

  /**
   * attachToRoot true adds the inflated layout to root, so it needs a non-null root.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_chat and returns the binding created for it.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * For a view already inflated from activity_chat, such as the content set by an activity.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_chat; this bind looks the binding up
    // by that layout id.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
