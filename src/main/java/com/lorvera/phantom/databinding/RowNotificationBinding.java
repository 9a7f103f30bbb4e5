/*
 * Declares the eight views of a notification row as public final fields, set once by the protected
 * constructor and read directly by callers. The class finds no views and binds no data itself;
 * RowNotificationBindingImpl looks the views up and passes them in.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of row_notification that NotificationAdapter reads.
 */
public abstract class RowNotificationBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUser;

    @NonNull
    public final ConstraintLayout clRowNotificationMain;

    @NonNull
    public final ImageView ivRead;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNotificationMessage;

    @NonNull
    public final TextView tvNotificationTime;

    @NonNull
    public final TextView tvNotificationTitle;

    @NonNull
    public final View viewSeparator;

    /**
     * Arguments arrive in alphabetical field order, not the slot order the implementation uses;
     * since four of them are TextViews, swapping two still compiles and silently binds the wrong
     * view.
     */
    protected RowNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civUser, ConstraintLayout clRowNotificationMain, ImageView ivRead,
            TextView tvDate, TextView tvNotificationMessage, TextView tvNotificationTime,
            TextView tvNotificationTitle, View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUser = civUser;
        this.clRowNotificationMain = clRowNotificationMain;
        this.ivRead = ivRead;
        this.tvDate = tvDate;
        this.tvNotificationMessage = tvNotificationMessage;
        this.tvNotificationTime = tvNotificationTime;
        this.tvNotificationTitle = tvNotificationTitle;
        this.viewSeparator = viewSeparator;
    }
}
