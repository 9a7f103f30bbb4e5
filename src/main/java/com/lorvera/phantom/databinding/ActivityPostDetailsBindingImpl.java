/*
 * Concrete binding for activity_post_details. A static table gives fourteen view ids slots 1 to
 * 14, mapBindings fills a fifteen-entry array with the root ConstraintLayout in slot 0, and the
 * private constructor casts each slot into the superclass fields. The root is kept only in a
 * private field. With no includes, variables or observed fields, executeBindings just clears the
 * dirty flag.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class ActivityPostDetailsBindingImpl extends ActivityPostDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no included layouts.
        sIncludes = null;
        // Each number is an index into the bindings array, and the private constructor reads the
        // same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeaderPostDetails, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvCommentTitle, 3);
        sViewsWithIds.put(R.id.srlPostDetails, 4);
        sViewsWithIds.put(R.id.rvPostDetails, 5);
        sViewsWithIds.put(R.id.ivScrollBottom, 6);
        sViewsWithIds.put(R.id.rlUsersList, 7);
        // The id here is progress_bar, while the field is progressBar. The link between them is
        // slot 8 alone, not the name.
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.txtMsg, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.llSendComment, 11);
        sViewsWithIds.put(R.id.ivCamera, 12);
        sViewsWithIds.put(R.id.etComment, 13);
        sViewsWithIds.put(R.id.ivSend, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPostDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the root slot plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed. Arguments follow the superclass parameter
        // order, so for example etComment comes from bindings[13] and ivBack from bindings[2].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root. setRootTag then associates the root with
        // this binding so bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. A nonzero value keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch, so every change returns false and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, since no view here is driven by bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
