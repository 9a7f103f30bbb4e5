/*
 * Holds thirteen view references from a chat list row, all final and assigned once by the
 * constructor, so callers read them directly without looking views up. The subclass finds each
 * view by id in the inflated row and passes it in. This type only stores what it receives.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of row_message_swipe that UserChatListAdapter reads: either the strip of
 * recent users (llUsersList) or one swipeable conversation row (srlRowChat).
 */
public abstract class RowMessageSwipeBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUserImage;

    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final FrameLayout flSecondary;

    @NonNull
    public final ImageView ivOnlineStatus;

    @NonNull
    public final LinearLayout llUsersList;

    @NonNull
    public final RecyclerView rvChatUsers;

    /**
     * Typed as the SwipeRevealLayout library class, so its swipe methods can be called without a
     * cast.
     */
    @NonNull
    public final SwipeRevealLayout srlRowChat;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvLastMessage;

    @NonNull
    public final TextView tvSeparator;

    @NonNull
    public final TextView tvUnreadCount;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View view1;

    /**
     * Parameters follow field names in alphabetical order. Several share the TextView type, so a
     * call that swaps two of them still compiles but leaves each field pointing at the other's
     * view.
     */
    protected RowMessageSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civUserImage, FrameLayout flMain, FrameLayout flSecondary,
            ImageView ivOnlineStatus, LinearLayout llUsersList, RecyclerView rvChatUsers,
            SwipeRevealLayout srlRowChat, TextView tvDateTime, TextView tvLastMessage,
            TextView tvSeparator, TextView tvUnreadCount, TextView tvUserName, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUserImage = civUserImage;
        this.flMain = flMain;
        this.flSecondary = flSecondary;
        this.ivOnlineStatus = ivOnlineStatus;
        this.llUsersList = llUsersList;
        this.rvChatUsers = rvChatUsers;
        this.srlRowChat = srlRowChat;
        this.tvDateTime = tvDateTime;
        this.tvLastMessage = tvLastMessage;
        this.tvSeparator = tvSeparator;
        this.tvUnreadCount = tvUnreadCount;
        this.tvUserName = tvUserName;
        // view1 is typed as plain View, so only View methods are available on it without a cast.
        this.view1 = view1;
    }
}
