package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_unblock: the toolbar_gradiant_back include and the list of blocked users, unblocked by a swipe of the row.
 */
public abstract class ActivityUnblockBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarGradiantBackBinding includeLayout;

    @NonNull
    public final RecyclerView rvUsers;

    @NonNull
    public final TextView tvNoUsers;

    protected ActivityUnblockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarGradiantBackBinding includeLayout, RecyclerView rvUsers, TextView tvNoUsers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLayout = includeLayout;
        this.rvUsers = rvUsers;
        this.tvNoUsers = tvNoUsers;
    }
}
