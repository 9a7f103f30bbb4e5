/*
 * Declares the seven views of a signup row as public final fields, set once by the protected
 * constructor; the class binds no data, and RowSignupBindingImpl supplies the views it looks up,
 * the root ConstraintLayout among them.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of row_signup that SearchUserListAdapter reads.
 */
public abstract class RowSignupBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMainUserContacts;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvLastName;

    @NonNull
    public final TextView tvUserName;

    /**
     * Parameters follow alphabetical field order; four are TextViews, so two swapped in the
     * implementation's call still compile but bind the wrong views.
     */
    protected RowSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clMainUserContacts, CircleImageView ivUser, LinearLayout llFollow,
            TextView tvFirstName, TextView tvFollow, TextView tvLastName, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMainUserContacts = clMainUserContacts;
        this.ivUser = ivUser;
        this.llFollow = llFollow;
        this.tvFirstName = tvFirstName;
        this.tvFollow = tvFollow;
        this.tvLastName = tvLastName;
        this.tvUserName = tvUserName;
    }
}
