/*
 * Concrete binding for activity_notification_setting. A static table assigns each view id a slot
 * in a 23-entry array, mapBindings fills that array from the inflated hierarchy, and the private
 * constructor casts each slot into the matching superclass field. Slot 0 is the root and slot 1
 * the included toolbar binding, which is the only observed child. Dirty-flag invalidation, the
 * pending check and the lifecycle owner are passed on to that child, and executeBindings runs it
 * after clearing the flags. No variables are stored, so there are no expressions of its own to
 * evaluate.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class ActivityNotificationSettingBindingImpl extends ActivityNotificationSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 here must equal the slot count passed to mapBindings. setIncludes(0, ...) says
        // the view in slot 0 holds the include toolbar_gradiant_back, whose binding goes into slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_gradiant_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_gradiant_back});
        // The number beside each id is its index in the bindings array. Slots 2 through 22 cover
        // the 21 ids listed. Renumbering one means changing the cast at the same index in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDes, 2);
        sViewsWithIds.put(R.id.llNewMessage, 3);
        sViewsWithIds.put(R.id.txt1, 4);
        sViewsWithIds.put(R.id.txt11, 5);
        sViewsWithIds.put(R.id.switchNewMessage, 6);
        sViewsWithIds.put(R.id.llNewRequest, 7);
        sViewsWithIds.put(R.id.txt2, 8);
        sViewsWithIds.put(R.id.txt21, 9);
        sViewsWithIds.put(R.id.switchNewRequest, 10);
        sViewsWithIds.put(R.id.llNewKiss, 11);
        sViewsWithIds.put(R.id.txt3, 12);
        sViewsWithIds.put(R.id.txt31, 13);
        sViewsWithIds.put(R.id.switchNewKiss, 14);
        sViewsWithIds.put(R.id.llNewRequest1, 15);
        sViewsWithIds.put(R.id.txt4, 16);
        sViewsWithIds.put(R.id.txt41, 17);
        sViewsWithIds.put(R.id.switchNewRequest1, 18);
        sViewsWithIds.put(R.id.llTeamPhantom, 19);
        sViewsWithIds.put(R.id.txt5, 20);
        sViewsWithIds.put(R.id.txt51, 21);
        sViewsWithIds.put(R.id.switchTeamPhantom, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns the 23-slot array that the private constructor unpacks.
     */
    public ActivityNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves local field id 0 for includeLayout. Arguments follow the
     * superclass parameter order, not slot order: for example bindings[11] becomes llNewKiss and
     * bindings[3] becomes llNewMessage.
     */
    private ActivityNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorvera.phantom.databinding.ToolbarGradiantBackBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the toolbar binding as a child, so its changes arrive at onFieldChange with
        // local field id 0.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view. setRootTag then marks the root
        // as belonging to this binding, so a later bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every field, including mboundView0, is assigned before the first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any bit 0x1 left from an earlier child change is
                // replaced by 0x2. Either value is nonzero and counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind refreshes the toolbar views too.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock. The child's pending state is checked
        // afterwards, outside it.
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

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the child lets any lifecycle-aware observation inside the toolbar
        // binding follow the same owner.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included toolbar binding, is handled. Any other id yields false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.lorvera.phantom.databinding.ToolbarGradiantBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.lorvera.phantom.databinding.ToolbarGradiantBackBinding IncludeLayout, int fieldId) {
        // Field id 0 sets dirty bit 0x1 and returns true to request a rebind. Other field ids of
        // the child are ignored.
        switch (fieldId) {
            case 0: {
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
            // Flags are cleared before the child runs, so a change raised while the child executes
            // sets a fresh bit instead of being wiped.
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
