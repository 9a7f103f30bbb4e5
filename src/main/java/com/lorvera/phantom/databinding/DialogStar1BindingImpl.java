/*
 * Concrete binding for dialog_star1 that maps the layout's 22 views into an array, registers three
 * nested row bindings with this one and keeps them in step. The constructor passes the views up in
 * the parent's argument order, calls setContainedBinding for each row and ends with invalidateAll.
 * mDirtyFlags holds one bit per row plus one for a full invalidation and is guarded by the
 * instance lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to month, days and year.
 */
package com.lorvera.phantom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.BR;
import com.lorvera.phantom.R;

public class DialogStar1BindingImpl extends DialogStar1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the total slot count, the same size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The three row layouts sit inside slot 1, the selection LinearLayout, and fill slots 2, 3
        // and 4.
        sIncludes.setIncludes(1, 
            new String[] {"row_type_of_date", "row_type_of_date", "row_type_of_date"},
            new int[] {2, 3, 4},
            new int[] {com.lorvera.phantom.R.layout.row_type_of_date,
                com.lorvera.phantom.R.layout.row_type_of_date,
                com.lorvera.phantom.R.layout.row_type_of_date});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 5 to 21, and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.constraintlayout_middle, 8);
        sViewsWithIds.put(R.id.middle_constraintLayout, 9);
        sViewsWithIds.put(R.id.iv_cross, 10);
        sViewsWithIds.put(R.id.discover_contact_desc, 11);
        sViewsWithIds.put(R.id.iv_card, 12);
        sViewsWithIds.put(R.id.tv_essaye, 13);
        sViewsWithIds.put(R.id.iv_smile, 14);
        sViewsWithIds.put(R.id.tv_move, 15);
        sViewsWithIds.put(R.id.iv_phantom_profile, 16);
        sViewsWithIds.put(R.id.tv_phantom_profile, 17);
        sViewsWithIds.put(R.id.button, 18);
        sViewsWithIds.put(R.id.tv_button_last, 19);
        sViewsWithIds.put(R.id.star, 20);
        sViewsWithIds.put(R.id.tv_passer_premium, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogStar1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogStar1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per row. Slot 2 is month and slot 3 is
        // days, because the arguments follow the parent's order and not the slot order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.lorvera.phantom.databinding.RowTypeOfDateBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.lorvera.phantom.databinding.RowTypeOfDateBinding) bindings[2]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[6]
            , (com.lorvera.phantom.databinding.RowTypeOfDateBinding) bindings[4]
            );
        // Registers days as contained by this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.days);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.month);
        this.selectionLayout.setTag(null);
        setContainedBinding(this.year);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 (0x8) is set here, and the nested rows are invalidated separately
                // below.
                mDirtyFlags = 0x8L;
        }
        month.invalidateAll();
        days.invalidateAll();
        year.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the dialog. The rows are checked in month,
        // days, year order, and the check stops at the first hit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        month.setLifecycleOwner(lifecycleOwner);
        days.setLifecycleOwner(lifecycleOwner);
        year.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are year, days and month, and any other id returns false.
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
        // Only a whole-object change (BR._all) marks year dirty by setting 0x1, and a
        // single-property change is not reported.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDays(com.lorvera.phantom.databinding.RowTypeOfDateBinding Days, int fieldId) {
        // Same rule as year, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(com.lorvera.phantom.databinding.RowTypeOfDateBinding Month, int fieldId) {
        // Same rule, setting bit 0x4. For example, days then month changing leaves mDirtyFlags at
        // 0x6.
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
            // Flags are cleared before the rows run, so a change raised while they execute sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // This binding sets nothing itself, and its work is running each row's pending bindings.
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
