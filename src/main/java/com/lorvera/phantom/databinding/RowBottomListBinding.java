/*
 * Exposes five views of the row as public final fields: the user image, the root ConstraintLayout,
 * two TextViews and a plain View. The concrete binding passes them to the constructor once, and
 * being final they cannot be reassigned.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of row_bottom_list that ProfileBottomListAdapter reads.
 */
public abstract class RowBottomListBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUserImage;

    @NonNull
    public final ConstraintLayout clKissRow;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvKissTime;

    @NonNull
    public final View view;

    /**
     * In RowBottomListBindingImpl, clKissRow receives slot 0, the root, and the other four come
     * from slots 1 to 4.
     */
    protected RowBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civUserImage, ConstraintLayout clKissRow, TextView tvFirstName,
            TextView tvKissTime, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUserImage = civUserImage;
        this.clKissRow = clKissRow;
        this.tvFirstName = tvFirstName;
        this.tvKissTime = tvKissTime;
        this.view = view;
    }
}
