/*
 * Turns an inflated row_user_list_popup tree into the base binding. The static table maps five
 * view ids to array slots, mapBindings fills a six-slot array with the root at slot 0, and the
 * private constructor casts each slot to its field type. Afterwards invalidateAll and
 * executeBindings only set and clear one dirty bit, since no expression touches any of the views.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowUserListPopupBindingImpl extends RowUserListPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civUser, 1);
        sViewsWithIds.put(R.id.llUserName, 2);
        sViewsWithIds.put(R.id.tvFirstName, 3);
        sViewsWithIds.put(R.id.tvLastName, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
    }

    public RowUserListPopupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowUserListPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view with one of these ids changes type in the layout, the matching cast here fails
        // with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // Clears the root's mapping tag before setRootTag attaches this binding to the same view.
        rlRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so the bit stays set
        // until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
