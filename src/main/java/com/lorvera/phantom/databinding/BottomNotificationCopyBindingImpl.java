/*
 * Binds a layout of check boxes, a switch, a range seek bar, text views and plain views, and
 * declares no binding variables. A static table maps each view id to a slot in an array.
 * mapBindings fills that array from the root view tree, and the private constructor passes the
 * slots to the superclass, which keeps them as typed fields. One long of dirty flags, locked on
 * this object, records pending work: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.lorvera.phantom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.R;

public class BottomNotificationCopyBindingImpl extends BottomNotificationCopyBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings
     * for this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own array slot. Slot 0 is the root view, so the ids use slots 1 to 25
        // and the array size passed below is 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clRadarFilter, 1);
        sViewsWithIds.put(R.id.tvApply, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.viewTopPill, 5);
        sViewsWithIds.put(R.id.viewSeparator, 6);
        sViewsWithIds.put(R.id.llLocationSearch, 7);
        sViewsWithIds.put(R.id.tvLocation, 8);
        sViewsWithIds.put(R.id.ivCurrentLocation, 9);
        sViewsWithIds.put(R.id.llGender, 10);
        sViewsWithIds.put(R.id.cbFemale, 11);
        sViewsWithIds.put(R.id.cbMale, 12);
        sViewsWithIds.put(R.id.llMaritalStatus, 13);
        sViewsWithIds.put(R.id.cbSingle, 14);
        sViewsWithIds.put(R.id.cbInRelationship, 15);
        sViewsWithIds.put(R.id.tvLocationTitle, 16);
        sViewsWithIds.put(R.id.tvAgeTitle, 17);
        sViewsWithIds.put(R.id.tvGenderTitle, 18);
        sViewsWithIds.put(R.id.tvProfileImageTitle, 19);
        sViewsWithIds.put(R.id.tvProfileImageMessage, 20);
        sViewsWithIds.put(R.id.tvRelationshipStatusTitle, 21);
        sViewsWithIds.put(R.id.tvResetFilter, 22);
        sViewsWithIds.put(R.id.view_bottom, 23);
        sViewsWithIds.put(R.id.scWithPhoto, 24);
        sViewsWithIds.put(R.id.seekBar, 25);
    }

    public BottomNotificationCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 must stay one more than the highest slot in sViewsWithIds, or mapBindings has no
        // room to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BottomNotificationCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The casts follow the superclass parameter order,
        // not slot order, so the first argument is slot 11 and the root scroll view is slot 0. A
        // cast that doesn't match the inflated view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (com.lorvera.phantom.rangeSeekBar.RangeSeekBar) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // nsvRadarFilter is slot 0, the root view. Its layout tag is cleared, and setRootTag then
        // stores this binding on root so a later bind on that view can find it.
        this.nsvRadarFilter.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a single flag bit; any nonzero value counts as pending.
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

    /**
     * Accepts every variable id and returns true without storing anything, since the layout has no
     * variables.
     */
    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll uses to set it, so a concurrent
        // invalidate is not half applied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
