/*
 * Resolves each view of the email-verification layout once and runs an empty bind pass.
 * mapBindings walks the view tree into a 14-slot array using the id table, and the private
 * constructor casts the slots into the parent's fields. It also keeps the root, slot 0, privately
 * as mboundView0. As in any binding with no variables, invalidateAll sets bit 0 and schedules a
 * pass, and executeBindings only clears the flag.
 */
package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class ActivityEmailAddressVerifyBindingImpl extends ActivityEmailAddressVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table fills slots 1 to 13. Example: ivBack maps to 13, and the constructor passes
        // bindings[13] as the ivBack argument, second in the parent's list.
        sViewsWithIds.put(R.id.txtDes, 1);
        sViewsWithIds.put(R.id.txtVerifyDes, 2);
        sViewsWithIds.put(R.id.txtSendMail, 3);
        sViewsWithIds.put(R.id.view4, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.llEmail, 8);
        sViewsWithIds.put(R.id.ivClear, 9);
        sViewsWithIds.put(R.id.ivInfo, 10);
        sViewsWithIds.put(R.id.edtEmail, 11);
        sViewsWithIds.put(R.id.tbVerifyEmail, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
    }
    /**
     * Private handle to the root view in slot 0; the parent has no field for it, so outside code
     * reaches the root through getRoot().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEmailAddressVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 for the root plus slots 1 to 13 from sViewsWithIds; a new id in the
        // table needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEmailAddressVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The four View arguments
        // take slots 7, 6, 5 and 4 in that order, so view1 is slot 7 and view4 is slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Set after super returns, because Java lets no statement of this constructor run before
        // the parent constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has finished reading it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the lock pairs with the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields: every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With 0 local fields, no observable is registered to call this, and it returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so the pass only resets the flags to 0, which ends the
            // pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
