/*
 * Binds the phone-login layout's views and keeps the included code-stage binding in step with this
 * one. Mapping the tree yields seven slots, and the constructors pass the include and five views
 * to the base class before marking everything dirty. mDirtyFlags is locked on this: invalidateAll
 * and onFieldChange set it, and executeBindings clears it and then runs the include's pending
 * bindings.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The code stage is included directly under the root; its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Parallel arrays, one entry per include in the root: the tag name, the bindings slot and
        // the layout resource. The size 7 must equal the count passed to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"activity_otp_confirm"},
            new int[] {1},
            new int[] {R.layout.activity_otp_confirm});
        // Five IDs take slots 2 to 6 after the root at 0 and the include at 1, giving 7 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPhoneNumber, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvCountryCode, 4);
        sViewsWithIds.put(R.id.etPhoneNumber, 5);
        sViewsWithIds.put(R.id.btnContinue, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the base class parameter order, for example the button from slot 6
        // first.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (EditText) bindings[5]
            , (ActivityOtpConfirmBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Registers the code-stage binding as a child. This needs includeOtp, which is assigned by
        // super().
        setContainedBinding(this.includeOtp);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2L and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeOtp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOtp.hasPendingBindings()) {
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
        // Forwarded so the include's bindings follow the same lifecycle owner.
        includeOtp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0 (the include) with fieldId 0 (any field) sets 0x1L and
                // returns true. Every other pair returns false and leaves the flags alone.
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
            // Cleared before the include runs, so a change arriving mid-pass leaves fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeOtp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeOtp
        flag 1 (0x2L): null
    flag mapping end*/
}
