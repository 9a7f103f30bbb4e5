/*
 * Abstract binding for activity_follower_list. It exposes the included toolbar's own binding, the
 * followers RecyclerView and a text view for when there are no users, all three supplied once
 * through the constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_follower_list: the toolbar_gradiant_back include and the list of followers of a profile.
 */
public abstract class ActivityFollowerListBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarGradiantBackBinding includeLayout;

    @NonNull
    public final RecyclerView rvUsers;

    @NonNull
    public final TextView tvNoUsers;

    /**
     * includeLayout is a nested binding, so the toolbar's views are reached through its own
     * fields.
     */
    protected ActivityFollowerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarGradiantBackBinding includeLayout, RecyclerView rvUsers, TextView tvNoUsers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLayout = includeLayout;
        this.rvUsers = rvUsers;
        this.tvNoUsers = tvNoUsers;
    }
}
