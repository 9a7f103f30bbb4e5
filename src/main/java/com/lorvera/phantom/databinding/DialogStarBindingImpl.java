/*
 * Binds the star dialog layout: it maps 23 view slots, among them three includes of
 * row_type_of_date held as child bindings, and runs their rebinding together with its own. A 4-bit
 * dirty mask records which child changed (bits 0 to 2) or that everything was invalidated (bit 3).
 * onFieldChange sets bits, hasPendingBindings reads them and those of the children, and
 * executeBindings clears the mask before running each child's pending bindings. Lifecycle owner
 * and invalidation are pushed down to all three children so they refresh with the dialog.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.BR;
import com.lorvera.phantom.R;

public class DialogStarBindingImpl extends DialogStarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 23 binding slots so include data can be looked up by slot index.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The view in slot 1 is the parent of three includes of the same row layout, which become
        // child bindings in slots 2, 3 and 4; the string array names each include's layout.
        sIncludes.setIncludes(1, 
            new String[] {"row_type_of_date", "row_type_of_date", "row_type_of_date"},
            new int[] {2, 3, 4},
            new int[] {R.layout.row_type_of_date,
                R.layout.row_type_of_date,
                R.layout.row_type_of_date});
        // Ids fill slots 5 to 22, 18 views in all; with the root and slots 1 to 4 this gives the
        // 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.constraintlayout_middle, 6);
        sViewsWithIds.put(R.id.middle_constraintLayout, 7);
        sViewsWithIds.put(R.id.iv_cross, 8);
        sViewsWithIds.put(R.id.iv_cross_back, 9);
        sViewsWithIds.put(R.id.discover_contact_desc, 10);
        sViewsWithIds.put(R.id.iv_card, 11);
        sViewsWithIds.put(R.id.tv_essaye, 12);
        sViewsWithIds.put(R.id.iv_smile, 13);
        sViewsWithIds.put(R.id.tv_move, 14);
        sViewsWithIds.put(R.id.iv_phantom_profile, 15);
        sViewsWithIds.put(R.id.tv_phantom_profile, 16);
        sViewsWithIds.put(R.id.tv_data_first, 17);
        sViewsWithIds.put(R.id.tv_data_middle, 18);
        sViewsWithIds.put(R.id.tv_data_last, 19);
        sViewsWithIds.put(R.id.button, 20);
        sViewsWithIds.put(R.id.tv_button_last, 21);
        sViewsWithIds.put(R.id.tv_passer_premium, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once, fills the 23 slots and creates the child
        // bindings for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per included row; indices 0, 1 and 2 match the cases in
        // onFieldChange. The casts must stay in the parameter order of the parent constructor, not
        // slot order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.lorvera.phantom.databinding.RowTypeOfDateBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.lorvera.phantom.databinding.RowTypeOfDateBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (com.lorvera.phantom.databinding.RowTypeOfDateBinding) bindings[4]
            );
        // setContainedBinding makes each child route its rebind requests through this binding, so
        // the children are refreshed inside this binding's pass.
        setContainedBinding(this.days);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.month);
        this.selectionLayout.setTag(null);
        setContainedBinding(this.year);
        // Stores this binding on the root; invalidateAll then marks everything dirty and requests
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the invalidate-all bit; it overwrites any child bits because a full
                // pass covers them.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so each has its own pass pending when
        // executeBindingsOn runs it.
        month.invalidateAll();
        days.invalidateAll();
        year.invalidateAll();
        // Called once, after all four are marked, so one rebind is requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean mask is not enough: a child with pending work makes this binding pending too.
        if (month.hasPendingBindings()) {
            return true;
        }
        if (days.hasPendingBindings()) {
            return true;
        }
        if (year.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored; any id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the three rows so they use the same owner as the dialog.
        super.setLifecycleOwner(lifecycleOwner);
        month.setLifecycleOwner(lifecycleOwner);
        days.setLifecycleOwner(lifecycleOwner);
        year.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observed-field index: 0 year, 1 days, 2 month; any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeYear((com.lorvera.phantom.databinding.RowTypeOfDateBinding) object, fieldId);
            case 1 :
                return onChangeDays((com.lorvera.phantom.databinding.RowTypeOfDateBinding) object, fieldId);
            case 2 :
                return onChangeMonth((com.lorvera.phantom.databinding.RowTypeOfDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYear(com.lorvera.phantom.databinding.RowTypeOfDateBinding Year, int fieldId) {
        // Only a whole-binding notification (BR._all) counts; other field ids return false and
        // leave the mask unchanged. Example: a year change then a month change gives 0x1 | 0x4 =
        // 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDays(com.lorvera.phantom.databinding.RowTypeOfDateBinding Days, int fieldId) {
        // Same rule as onChangeYear, setting bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(com.lorvera.phantom.databinding.RowTypeOfDateBinding Month, int fieldId) {
        // Same rule, setting bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before any work, so a change arriving during the
            // pass sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // Nothing of the dialog itself is bound from data; the pass only runs each child's pending
        // bindings, month, days, then year.
        executeBindingsOn(month);
        executeBindingsOn(days);
        executeBindingsOn(year);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Year
        flag 1 (0x2L): Days
        flag 2 (0x4L): Month
        flag 3 (0x8L): null
    flag mapping end*/
}
