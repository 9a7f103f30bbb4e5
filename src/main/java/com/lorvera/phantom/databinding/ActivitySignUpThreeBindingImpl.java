/*
 * Fills the eleven view fields of the third sign-up screen, whose LinearLayout root is itself one
 * of those fields, and tracks with one dirty flag whether a rebind is pending. mapBindings
 * collects the views by slot and the private constructor hands them to the superclass.
 * invalidateAll sets the flag and executeBindings clears it, with no expressions evaluated in
 * between.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class ActivitySignUpThreeBindingImpl extends ActivitySignUpThreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, llSignUpThree.
        sViewsWithIds = new SparseIntArray();
        // The ten ids take slots 1 to 10, so mapBindings needs 11 slots, counting the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivPhantomLogo, 3);
        sViewsWithIds.put(R.id.llDatePicker, 4);
        sViewsWithIds.put(R.id.dialogDatePicker, 5);
        sViewsWithIds.put(R.id.rgGender, 6);
        sViewsWithIds.put(R.id.rbMale, 7);
        sViewsWithIds.put(R.id.rbFemale, 8);
        sViewsWithIds.put(R.id.btnRegister, 9);
        sViewsWithIds.put(R.id.tvBottomText, 10);
    }

    public ActivitySignUpThreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 11-entry array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched to superclass parameters, not to slot order. For example, btnRegister
        // is slot 9 but the first parameter, and the root at slot 0 goes into llSignUpThree.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (DatePicker) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[7]
            , (RadioGroup) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[10]
            );
        // The root is reached through llSignUpThree, since no separate root field exists here.
        this.llSignUpThree.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set. Any non-zero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state. There is nothing else to push to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
