/*
 * Builds the fragment_radar binding in one pass over the inflated tree and keeps one flag for
 * pending work. The static table assigns each of the seven ids a slot from 1 to 7, and mapBindings
 * fills an eight-slot array whose slot 0 is the root LinearLayout. The private constructor casts
 * each slot into the parent's alphabetical parameter order. It then stores the root, attaches
 * itself with setRootTag and invalidates; since there are no variables or observed fields,
 * executeBindings only clears the flag.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class FragmentRadarBindingImpl extends FragmentRadarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots here do not follow the parent's parameter order, and the constructor below
        // reorders them. A new id needs both a slot here and its bindings index below.
        sViewsWithIds.put(R.id.rlFilter, 1);
        sViewsWithIds.put(R.id.ivDot, 2);
        sViewsWithIds.put(R.id.srlRadar, 3);
        sViewsWithIds.put(R.id.recyclerList, 4);
        sViewsWithIds.put(R.id.llNoUsers, 5);
        sViewsWithIds.put(R.id.clPremium, 6);
        sViewsWithIds.put(R.id.btnPremium, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRadarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRadarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.btnPremium maps to 7, so bindings[7] becomes the first argument,
        // btnPremium, while rlFilter at slot 1 is passed sixth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
