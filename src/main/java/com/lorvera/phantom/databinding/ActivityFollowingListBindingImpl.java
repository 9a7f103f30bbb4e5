/*
 * Binds this layout's views to fields and keeps the included toolbar binding in step with this
 * one. Mapping the inflated tree yields four slots: the root, the toolbar binding, the
 * RecyclerView and the tvNoUsers TextView. The last three go to the base class before everything
 * is marked dirty. Bits in mDirtyFlags, locked on this, come from invalidateAll and onFieldChange,
 * and executeBindings clears them before running the toolbar's pending bindings.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;

public class ActivityFollowingListBindingImpl extends ActivityFollowingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar is included directly under the root; its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Parallel arrays, one entry per include in the root: the tag name, the bindings slot and
        // the layout resource. The size 4 matches the count given to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_gradiant_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_gradiant_back});
        // Slots 2 and 3 follow the root at 0 and the include at 1, and the private constructor
        // casts these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvUsers, 2);
        sViewsWithIds.put(R.id.tvNoUsers, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFollowingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFollowingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarGradiantBackBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        // Makes the toolbar a child binding of this one. This needs includeLayout, which is
        // assigned by the super() call.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2L and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the include and fieldId 0 means any of its fields. That pair
                // sets 0x1L and returns true, and anything else returns false with the flags
                // unchanged.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the include runs, so a change landing during the pass leaves new bits
            // rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
