/*
 * Finds the eight views of row_unblock_swipe in one tree walk and wires them into the base class,
 * where the root ConstraintLayout becomes rowClick. The class keeps the library's rebind
 * bookkeeping, a single dirty bit guarded by the instance lock. However, executeBindings only
 * clears that bit, so a rebind never overwrites anything the application sets on these views.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public class RowUnblockSwipeBindingImpl extends RowUnblockSwipeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from swipe_layout at 1 to car_num at 7, and the root fills slot 0, hence the
        // count 8 passed to mapBindings. A slot number at or beyond that count would not fit the
        // array.
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.flSecondary, 2);
        sViewsWithIds.put(R.id.tv_remove, 3);
        sViewsWithIds.put(R.id.row_click_fram, 4);
        sViewsWithIds.put(R.id.row_click1, 5);
        sViewsWithIds.put(R.id.iv_car_ref, 6);
        sViewsWithIds.put(R.id.car_num, 7);
    }

    public RowUnblockSwipeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowUnblockSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (SwipeRevealLayout) bindings[1]
            , (TextView) bindings[3]
            );
        rowClick.setTag(null);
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
        // Returns false for every change: with a local field count of 0, nothing is observed that
        // could mark the binding dirty.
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
