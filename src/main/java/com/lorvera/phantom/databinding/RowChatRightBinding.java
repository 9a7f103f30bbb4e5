/*
 * Keeps direct references to nine views of one chat row, including a second ImageView, ivIsRead,
 * that the left-hand row lacks, in final fields set once in the constructor. ViewDataBinding
 * receives the component, root and observed-field count before the views are stored;
 * RowChatRightBindingImpl resolves them from the inflated tree.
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
 * Views of row_chat_right, a sent message, that UserChatAdapter reads.
 */
public abstract class RowChatRightBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUserRight;

    @NonNull
    public final CardView cvImageRight;

    @NonNull
    public final ImageView ivImageRight;

    @NonNull
    public final ImageView ivIsRead;

    @NonNull
    public final LinearLayout llMessageRight;

    @NonNull
    public final TextView tvDateRight;

    @NonNull
    public final TextView tvLargeEmojiRight;

    @NonNull
    public final TextView tvMessageRight;

    @NonNull
    public final TextView tvTimeRight;

    /**
     * Parameters follow alphabetical field order, not layout order. Two ImageViews and four
     * TextViews share types, so a swapped argument still compiles but exposes the wrong view under
     * the field name.
     */
    protected RowChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civUserRight, CardView cvImageRight, ImageView ivImageRight,
            ImageView ivIsRead, LinearLayout llMessageRight, TextView tvDateRight,
            TextView tvLargeEmojiRight, TextView tvMessageRight, TextView tvTimeRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUserRight = civUserRight;
        this.cvImageRight = cvImageRight;
        this.ivImageRight = ivImageRight;
        this.ivIsRead = ivIsRead;
        this.llMessageRight = llMessageRight;
        this.tvDateRight = tvDateRight;
        this.tvLargeEmojiRight = tvLargeEmojiRight;
        this.tvMessageRight = tvMessageRight;
        this.tvTimeRight = tvTimeRight;
    }
}
