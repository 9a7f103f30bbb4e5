/*
 * Keeps direct references to eight views of one chat row in final fields, set once in the
 * constructor so callers never search by id. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding first and then stores the views, which
 * RowChatLeftBindingImpl resolves from the inflated tree.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of row_chat_left, a received message, that UserChatAdapter reads.
 */
public abstract class RowChatLeftBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUserLeft;

    @NonNull
    public final CardView cvImageLeft;

    @NonNull
    public final ImageView ivImageLeft;

    @NonNull
    public final LinearLayout llMessageLeft;

    @NonNull
    public final TextView tvDateLeft;

    @NonNull
    public final TextView tvLargeEmojiLeft;

    @NonNull
    public final TextView tvMessageLeft;

    @NonNull
    public final TextView tvTimeLeft;

    /**
     * Views arrive in alphabetical order of field name, not layout order. Four parameters share
     * the TextView type, so a swapped argument still compiles and binds the wrong view.
     */
    protected RowChatLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civUserLeft, CardView cvImageLeft, ImageView ivImageLeft,
            LinearLayout llMessageLeft, TextView tvDateLeft, TextView tvLargeEmojiLeft,
            TextView tvMessageLeft, TextView tvTimeLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUserLeft = civUserLeft;
        this.cvImageLeft = cvImageLeft;
        this.ivImageLeft = ivImageLeft;
        this.llMessageLeft = llMessageLeft;
        this.tvDateLeft = tvDateLeft;
        this.tvLargeEmojiLeft = tvLargeEmojiLeft;
        this.tvMessageLeft = tvMessageLeft;
        this.tvTimeLeft = tvTimeLeft;
    }
}
