/*
 * Fills the telephone verification binding from a ConstraintLayout root that contains the included
 * toolbar_gradiant_back layout, and keeps the nested toolbar binding in step with this one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * includeLayout, so the pair is invalidated and executed together. The nested binding is watched
 * as local field 0, and a change to all of its fields sets flag 0x1.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.BR;
import com.lorvera.phantom.R;

public class ActivityTelephoneVerifyBindingImpl extends ActivityTelephoneVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots in all. setIncludes says the include sits directly under the slot 0 root and
        // its binding goes to slot 1. The 14 named views fill slots 2 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_gradiant_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_gradiant_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clPhoneNumber, 2);
        sViewsWithIds.put(R.id.tvCountryCode, 3);
        sViewsWithIds.put(R.id.edtTelephone, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.ivInfo, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.view4, 8);
        sViewsWithIds.put(R.id.txtVerifyDes, 9);
        sViewsWithIds.put(R.id.txtUpdateTelephone, 10);
        // The layout id is btn_continue, while the field is btnContinue. Slot 11 is passed as the
        // first parameter.
        sViewsWithIds.put(R.id.btn_continue, 11);
        sViewsWithIds.put(R.id.clOtp, 12);
        sViewsWithIds.put(R.id.txtDesOtp, 13);
        sViewsWithIds.put(R.id.edtOtp, 14);
        sViewsWithIds.put(R.id.txtEnterOtp, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTelephoneVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must match the IncludedLayouts size and the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTelephoneVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field. That field is includeLayout, seen as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (com.lorvera.phantom.databinding.ToolbarGradiantBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Makes includeLayout a contained binding of this one, so its changes are reported here.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Both this binding and the toolbar binding start with rebinds pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the general invalidation bit. It is kept apart from 0x1, which
                // records a change in the include.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested binding, so it rebinds as well.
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
        // Reports pending even when this binding's own flags are zero, if the toolbar still has
        // work.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding follows the same lifecycle.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.lorvera.phantom.databinding.ToolbarGradiantBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.lorvera.phantom.databinding.ToolbarGradiantBackBinding IncludeLayout, int fieldId) {
        // Only a change to all fields counts. A specific field id returns false and leaves the
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock first, and then the nested binding runs its pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
