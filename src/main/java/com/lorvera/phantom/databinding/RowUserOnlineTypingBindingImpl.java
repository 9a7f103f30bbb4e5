/*
 * Maps the row_user_online_typing tree into a five-slot array, with the root ConstraintLayout at
 * slot 0 and the four id-bearing views at slots 1 to 4, then hands the slots to the base
 * constructor. The dirty-flag methods share mDirtyFlags under the instance lock: invalidateAll
 * sets it to 1, hasPendingBindings tests it, and executeBindings clears it without touching any
 * view.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowUserOnlineTypingBindingImpl extends RowUserOnlineTypingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views with an id appear here. The root is found by its binding tag instead, which
        // is why it has no entry.
        sViewsWithIds.put(R.id.civUserOnline, 1);
        sViewsWithIds.put(R.id.llUserTyping, 2);
        sViewsWithIds.put(R.id.tvTypingOne, 3);
        sViewsWithIds.put(R.id.tvTypingTwo, 4);
    }

    public RowUserOnlineTypingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowUserOnlineTypingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        clUserOnlineTyping.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this check consistent with a concurrent invalidateAll or executeBindings
        // on another thread.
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
            // Resetting to 0 is the whole rebind: no expression is evaluated, so text and images
            // that application code sets on these views stay as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
