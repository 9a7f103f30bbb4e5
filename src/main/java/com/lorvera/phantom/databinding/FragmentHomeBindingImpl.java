/*
 * Concrete binding for the home screen: it walks the inflated tree once to fill eleven slots, the
 * root LinearLayout plus ten views found by id, and hands those ten to the parent. One dirty bit
 * marks a pending pass. It is set by invalidateAll during construction and cleared by
 * executeBindings, and with no bound expressions that is all a pass does.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvera.phantom.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 10 in layout order. Slot 0 is the root, kept private as mboundView0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivClearSearch, 2);
        sViewsWithIds.put(R.id.rvLanguage, 3);
        sViewsWithIds.put(R.id.llAddPost, 4);
        sViewsWithIds.put(R.id.ivCamera, 5);
        sViewsWithIds.put(R.id.srlHome, 6);
        sViewsWithIds.put(R.id.rvHome, 7);
        sViewsWithIds.put(R.id.llNoPost, 8);
        sViewsWithIds.put(R.id.rvSearchUser, 9);
        sViewsWithIds.put(R.id.tvNewPostCount, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten ids at 1 to 10, so the count must grow with
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the parent's alphabetical parameter order, so the
        // slot indices jump: 1, 5, 2, 4, 8, 7, 3, 9, 6, 10.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[6]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0, the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this binding is never made dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions: clearing the flags completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
